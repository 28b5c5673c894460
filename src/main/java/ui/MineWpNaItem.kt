package ui

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * layoutFactory and renderer are registered in WallpaperItemRegistry under this placementId.
 */
object MineWpNaItem : AdDisplayer("mine_wp_na") {
    val layoutFactory = NativeAdViewFactories.NativeAdWithMedia6Factory
    val renderer = NativeAdViewFactories.RendererProviderThirteen
}
