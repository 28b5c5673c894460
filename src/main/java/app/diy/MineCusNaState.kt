package app.diy

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * Uses the same factory and renderer that FeatureRegistry gives MineCusPlacement.
 */
object MineCusNaState : AdDisplayer("mine_cus_na") {
    @JvmField
    val mineCusTypeSpec = NativeAdViewFactories.NativeAdWithMedia6Factory

    @JvmField
    val mineCusNodeSpec = NativeAdViewFactories.RendererProviderThirteen
}
