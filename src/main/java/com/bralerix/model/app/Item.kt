package com.bralerix.model.app

import java.io.Serializable

/** A theme entry of a list or a push, known by its content key. */
class Item : Serializable {
    var key: String? = null
}
