package ads

/** The splash screen's interstitial. */
object AdPlacementHolder {
    @JvmField val placement = UnlockAction("splash_i")
}

/** Sticker detail: rewarded unlock. */
class StickerUnlockRewardAd private constructor() : UnlockAction("sticker_unlock_rw") {
    companion object { @JvmStatic val instance = StickerUnlockRewardAd() }
}

/** Sticker detail: native banner. */
class BannerPlacement private constructor() : AdDisplayer("sticker_detail_nab") {
    companion object { @JvmStatic val instance = BannerPlacement() }
}

/** Sticker detail: native ad of the unlock dialog. */
class UnlockAdPlacement private constructor() : AdDisplayer("sticker_unlock_na") {
    companion object { @JvmStatic val instance = UnlockAdPlacement() }
}

/** Sticker detail: interstitials on enter, on apply and on exit. */
class DetailAdPlacement private constructor() : InterstitialAction("sticker_detail_enter_i") {
    companion object { @JvmStatic val instance = DetailAdPlacement() }
}

class InterstitialPlacement private constructor() : InterstitialAction("sticker_apply_i") {
    companion object { @JvmStatic val instance = InterstitialPlacement() }
}

class FullscreenPlacement private constructor() : InterstitialAction("sticker_detail_exit_i") {
    companion object { @JvmStatic val instance = FullscreenPlacement() }
}

/** DIY save page: its native slot and the interstitial of the keyboard-control page. */
object DiySaveNativeAd : AdDisplayer("diy_save_na")

object FenlaToState : InterstitialAction("diy_save_exit_i")
