package com.kika.kikaguide.moduleBussiness.theme.model

import java.io.Serializable

/** A keyboard theme as the content server sends it (themes/{key}). */
class Theme(
    var key: String? = null,
    var name: String? = null,
    var packageName: String? = null,
    var icon: String? = null,
    var pushIcon: String? = null,
    var preview: String? = null,
    var previewCompress: String? = null,
    var author: Author? = null,
) : Serializable {
    class Author(var name: String? = null) : Serializable
}
