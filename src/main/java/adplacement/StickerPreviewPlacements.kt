package adplacement

import ads.AdDisplayer
import ads.ToggleUnlockedAction
import ads.UnlockAction

/** Sticker preview: rewarded unlock, interstitials, and the unlock and content natives. */
object StickerRewardAd : UnlockAction("sticker_preview_rw")

object PreviewAd : ToggleUnlockedAction("sticker_preview_i") {
    object Placement { @JvmStatic val instance get() = PreviewAd }
}

object DetailAd : ToggleUnlockedAction("sticker_preview_exit_i")

object ThemeHook : AdDisplayer("sticker_preview_unlock_na")

object ThemeTabHost {
    @JvmField val placement = AdDisplayer("sticker_preview_na")
}

/** Theme detail: the native slot and the large native slot. */
object AdProvider {
    @JvmField val adDisplayer = AdDisplayer("theme_detail_na")
}

object AdProviderFull {
    @JvmField val adDisplayer = AdDisplayer("theme_detail_full_na")
}
