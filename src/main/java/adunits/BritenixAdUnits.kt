package adunits

import ads.AdDisplayer
import ads.UnlockAction

/** Interstitial preloaded by the text-art preview sheet. */
object PreviewAd {
    object Placement { @JvmStatic val instance = UnlockAction("britenix_preview_i") }
}

/** Rewarded ad that unlocks a text-art pack. */
object UnlockAd {
    object Placement { @JvmStatic val instance = UnlockAction("britenix_unlock_rw") }
}

/** Native slot of the text-art unlock sheet. */
object UnlockNativeAd {
    object Placement { @JvmStatic val instance = AdDisplayer("britenix_unlock_na") }
}
