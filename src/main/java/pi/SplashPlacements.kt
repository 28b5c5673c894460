package pi

import ads.AdDisplayer
import ads.UnlockAction

/** Slots the splash loads for the main screen, and the theme unlock's rewarded slot. */
object SplashHomeFeedAd {
    @JvmField val placement: AdDisplayer = placements.HomeFeedNativeAd
}

object SplashThemeDetailAd {
    @JvmField val placement: UnlockAction = placements.ThemeDetailInterstitialAd
}

object ThemeUnlockReward {
    @JvmStatic val instance: UnlockAction get() = placements.ThemeUnlockRewardAd
}
