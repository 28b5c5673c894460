package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * typeKey and stateKey are registered in WallpaperItemRegistry under this placementId.
 */
object MineWpNaItem : AdDisplayer("mine_wp_na") {
    val typeKey = NativeAdViewFactories.NativeAdWithMedia6Factory
    val stateKey = NativeAdViewFactories.RendererProviderThirteen
}
