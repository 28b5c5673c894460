package app.diy

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * Both fields are registered in FeatureRegistry under this object's placementId.
 */
object DiyUnlockNaState : AdDisplayer("diy_unlock_na") {
    @JvmField
    val unlockNaTypeSpec = NativeAdViewFactories.NativeAdWithMedia3Factory

    @JvmField
    val unlockNaNodeSpec = NativeAdViewFactories.RendererProviderEleven
}
