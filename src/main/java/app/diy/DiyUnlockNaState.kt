package app.diy

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * Both fields are registered in DiyNativeAdLayouts under this object's placementId.
 */
object DiyUnlockNaState : AdDisplayer("diy_unlock_na") {
    @JvmField
    val viewHolderFactory = NativeAdViewFactories.NativeAdWithMedia3Factory

    @JvmField
    val rendererProvider = NativeAdViewFactories.RendererProviderEleven
}
