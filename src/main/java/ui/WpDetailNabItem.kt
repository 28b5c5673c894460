package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * typeKey and stateKey are registered in WallpaperItemRegistry under this placementId.
 */
object WpDetailNabItem : AdDisplayer("wp_detail_nab") {
    val typeKey = NativeAdViewFactories.WallpaperDetailFactory
    val stateKey = NativeAdViewFactories.RendererProviderFive
}
