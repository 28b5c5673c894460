package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * layoutFactory and renderer are registered in WallpaperItemRegistry under this placementId.
 */
object WpApplyFeedNaItem : AdDisplayer("wp_apply_feed_na") {
    val layoutFactory = NativeAdViewFactories.NativeAdWithMedia2Factory
    val renderer = NativeAdViewFactories.RendererProviderTen
}
