package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * typeKey and stateKey are registered in WallpaperItemRegistry under this placementId.
 */
object WpApplyFeedNaItem : AdDisplayer("wp_apply_feed_na") {
    val typeKey = NativeAdViewFactories.NativeAdWithMedia2Factory
    val stateKey = NativeAdViewFactories.RendererProviderTen
}
