package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * layoutFactory and renderer are registered in WallpaperItemRegistry under this placementId.
 */
object WpFeedNaItem : AdDisplayer("wp_feed_na") {
    val layoutFactory = NativeAdViewFactories.NativeAdWithMediaFactory
    val renderer = NativeAdViewFactories.RendererProviderNine
}
