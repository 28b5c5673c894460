package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * layoutFactory and renderer are registered in WallpaperItemRegistry under this placementId.
 */
object WpDetailNaItem : AdDisplayer("wp_detail_na") {
    val layoutFactory = NativeAdViewFactories.NativeAdWithMedia2Factory
    val renderer = NativeAdViewFactories.RendererProviderTen
}
