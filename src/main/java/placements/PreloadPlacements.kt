package placements

import ads.AdDisplayer
import ads.InterstitialAction
import ads.UnlockAction

/** Slots loaded ahead when the main screen starts (AdManager.attachActivity). */
object FirstPreloadPlacement : AdDisplayer("home_feed_na")

object AdProvider : InterstitialAction("theme_detail_enter_i")

object ThirdPreloadPlacement : AdDisplayer("theme_detail_na")

object FourthPreloadPlacement : InterstitialAction("theme_apply_i")

object FifthPreloadPlacement : AdDisplayer("sticker_feed_na")

object NinthPreloadPlacement : InterstitialAction("tab_change_i")

object TrackParams {
    /** The theme unlock's rewarded slot. */
    object Keys : UnlockAction("theme_unlock_rw")
}
