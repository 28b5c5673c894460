package com.bralerix.model

/** A sticker of the sticker store: its image, with a preview and the full picture. */
class Sticker2(val image: Image? = null) {
    class Image(val url: String? = null, val preview: String? = null) {
        /** The preview when it has one, else the full picture. */
        fun getValidPreview(): String? = if (preview.isNullOrBlank()) url else preview
    }
}
