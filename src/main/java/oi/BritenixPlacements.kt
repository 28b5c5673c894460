package oi

import ads.AdDisplayer
import ads.UnlockAction
import feed.FeedAdPlacement

/** Feed native ads of the text-art list, one per tab type (1 kaomoji, 2 text art, 3 quotes). */
sealed class BritenixFeedAd(id: String) : FeedAdPlacement(id) {
    object Type1 : BritenixFeedAd("britenix_feed_na_1")
    object Type2 : BritenixFeedAd("britenix_feed_na_2")
    object Type3 : BritenixFeedAd("britenix_feed_na_3")
}

/** The detail screen's interstitial, preloaded by the list. */
sealed class BritenixDetailInterstitial(id: String) : UnlockAction(id) {
    object Type1 : BritenixDetailInterstitial("britenix_detail_i_1")
    object Type2 : BritenixDetailInterstitial("britenix_detail_i_2")
    object Type3 : BritenixDetailInterstitial("britenix_detail_i_3")
}

/** The detail screen's native slot, preloaded by the list. */
sealed class BritenixDetailNativeAd(id: String) : AdDisplayer(id) {
    object Type1 : BritenixDetailNativeAd("britenix_detail_na_1")
    object Type2 : BritenixDetailNativeAd("britenix_detail_na_2")
    object Type3 : BritenixDetailNativeAd("britenix_detail_na_3")
}
