package app.diy

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * Both fields are registered in DiyNativeAdLayouts under this object's placementId.
 */
object DiySetNabState : AdDisplayer("diy_set_nab") {
    @JvmField
    val viewHolderFactory = NativeAdViewFactories.AdBannerDiyThemeFactory

    @JvmField
    val rendererProvider = NativeAdViewFactories.RendererProviderOne
}
