package sticker

import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerSizeInfo

/** A sticker pack as the keyboard keeps it once added. */
data class StickerGroup(val key: String, val title: String?, val icon: String?, val stickers: List<String>, val size: StickerSizeInfo)

fun ResStickerItem.toStickerGroup(size: StickerSizeInfo) =
    StickerGroup(key ?: "", title, icon, stickerContent?.stickerConfigs.orEmpty().mapNotNull { it.url }, size)
