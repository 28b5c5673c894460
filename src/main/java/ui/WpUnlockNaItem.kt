package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * typeKey and stateKey are registered in WallpaperItemRegistry under this placementId.
 */
object WpUnlockNaItem : AdDisplayer("wp_unlock_na") {
    val typeKey = NativeAdViewFactories.NativeAdWithMedia5Factory
    val stateKey = NativeAdViewFactories.RendererProviderTwelve
}
