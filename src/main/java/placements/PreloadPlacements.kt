package placements

import ads.AdDisplayer
import ads.ToggleUnlockedAction
import ads.UnlockAction

/** Slots loaded ahead when the main screen starts (AdManager.attachActivity). */
object HomeFeedNativeAd : AdDisplayer("home_feed_na")

object ThemeDetailInterstitialAd : ToggleUnlockedAction("theme_detail_enter_i")

object ThemeDetailNativeAd : AdDisplayer("theme_detail_na")

object ThemeApplyInterstitialAd : ToggleUnlockedAction("theme_apply_i")

object StickerFeedNativeAd : AdDisplayer("sticker_feed_na")

object TabChangeInterstitialAd : ToggleUnlockedAction("tab_change_i")

/** The theme unlock's rewarded slot. */
object ThemeUnlockRewardAd : UnlockAction("theme_unlock_rw")
