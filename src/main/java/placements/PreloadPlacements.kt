package placements

import ads.AdDisplayer
import ads.InterstitialAction
import ads.UnlockAction

/** Slots loaded ahead when the main screen starts (AdManager.attachActivity). */
object HomeFeedNativeAd : AdDisplayer("home_feed_na")

object ThemeDetailInterstitialAd : InterstitialAction("theme_detail_enter_i")

object ThemeDetailNativeAd : AdDisplayer("theme_detail_na")

object ThemeApplyInterstitialAd : InterstitialAction("theme_apply_i")

object StickerFeedNativeAd : AdDisplayer("sticker_feed_na")

object TabChangeInterstitialAd : InterstitialAction("tab_change_i")

/** The theme unlock's rewarded slot. */
object ThemeUnlockRewardAd : UnlockAction("theme_unlock_rw")
