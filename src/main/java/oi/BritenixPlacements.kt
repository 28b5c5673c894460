package oi

import ads.AdDisplayer
import ads.UnlockAction
import feed.FeedAdPlacement

/** Feed native ads of the text-art list, one per tab type (1 kaomoji, 2 text art, 3 quotes). */
sealed class BritenixType(id: String) : FeedAdPlacement(id) {
    object Type1 : BritenixType("britenix_feed_na_1")
    object Type2 : BritenixType("britenix_feed_na_2")
    object Type3 : BritenixType("britenix_feed_na_3")
}

/** The detail screen's interstitial, preloaded by the list. */
sealed class BritenixSource(id: String) : UnlockAction(id) {
    object Source1 : BritenixSource("britenix_detail_i_1")
    object Source2 : BritenixSource("britenix_detail_i_2")
    object Source3 : BritenixSource("britenix_detail_i_3")
}

/** The detail screen's native slot, preloaded by the list. */
sealed class BritenixLayout(id: String) : AdDisplayer(id) {
    object Layout1 : BritenixLayout("britenix_detail_na_1")
    object Layout2 : BritenixLayout("britenix_detail_na_2")
    object Layout3 : BritenixLayout("britenix_detail_na_3")
}
