package stickerui

/** Told when a sticker of a grid is long-pressed, with its full image url and its position. */
interface StickerListener {
    fun onStickerLongClick(url: String?, position: Int)
}
