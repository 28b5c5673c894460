package si

import ads.AdDisplayer

/** Native slot of the sticker list. */
object StickerListNativeAd : AdDisplayer("sticker_list_na")
