package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * typeKey and stateKey are registered in WallpaperItemRegistry under this placementId.
 */
object WpFeedNaItem : AdDisplayer("wp_feed_na") {
    val typeKey = NativeAdViewFactories.NativeAdWithMediaFactory
    val stateKey = NativeAdViewFactories.RendererProviderNine
}
