package com.kika.kikaguide.moduleBussiness.sound.model

import java.io.Serializable

/** A key tap sound of the sounds/tapSounds list. */
class Sound(
    var key: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var url: String? = null,
) : Serializable
