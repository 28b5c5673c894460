package adplacement

import ads.AdDisplayer
import ads.InterstitialAction
import ads.UnlockAction

/** Sticker preview: rewarded unlock, interstitials, and the unlock and content natives. */
object StickerRewardAd : UnlockAction("sticker_preview_rw")

object PreviewAd : InterstitialAction("sticker_preview_i") {
    object Placement { @JvmStatic val instance get() = PreviewAd }
}

object DetailAd : InterstitialAction("sticker_preview_exit_i")

object StickerUnlockNativeAd : AdDisplayer("sticker_preview_unlock_na")

object StickerContentNativeAd {
    @JvmField val placement = AdDisplayer("sticker_preview_na")
}

/** Theme detail: the native slot and the large native slot. */
object ThemeDetailNativeAd {
    @JvmField val adDisplayer = AdDisplayer("theme_detail_na")
}

object ThemeDetailFullNativeAd {
    @JvmField val adDisplayer = AdDisplayer("theme_detail_full_na")
}
