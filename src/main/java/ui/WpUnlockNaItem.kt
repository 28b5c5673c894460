package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * layoutFactory and renderer are registered in WallpaperItemRegistry under this placementId.
 */
object WpUnlockNaItem : AdDisplayer("wp_unlock_na") {
    val layoutFactory = NativeAdViewFactories.NativeAdWithMedia5Factory
    val renderer = NativeAdViewFactories.RendererProviderTwelve
}
