package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * layoutFactory and renderer are registered in WallpaperItemRegistry under this placementId.
 */
object WpDetailNabItem : AdDisplayer("wp_detail_nab") {
    val layoutFactory = NativeAdViewFactories.WallpaperDetailFactory
    val renderer = NativeAdViewFactories.RendererProviderFive
}
