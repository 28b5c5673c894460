package feed

import ads.AdItem
import ads.AdPlacement
import registry.AdRegistry

/** A feed native-ad placement of the text-art list: getAdItem() takes its loaded ad, or null. */
open class FeedAdPlacement(placementId: String) : AdPlacement(placementId) {
    fun getAdItem(): AdItem? = AdRegistry.find(placementId)?.take(null)
}
