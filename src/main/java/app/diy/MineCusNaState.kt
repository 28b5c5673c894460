package app.diy

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * Uses the same factory and renderer that DiyNativeAdLayouts gives MineCusPlacement.
 */
object MineCusNaState : AdDisplayer("mine_cus_na") {
    @JvmField
    val viewHolderFactory = NativeAdViewFactories.NativeAdWithMedia6Factory

    @JvmField
    val rendererProvider = NativeAdViewFactories.RendererProviderThirteen
}
