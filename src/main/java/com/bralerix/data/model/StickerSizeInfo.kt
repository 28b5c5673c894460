package com.bralerix.data.model

/** Pixel size and byte count of a pack's stickers (read from its first image). */
data class StickerSizeInfo(val width: Int, val height: Int, val bytes: Long)
