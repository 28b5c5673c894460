package app.diy

import ads.AdDisplayer
import ads.NativeAdViewFactories

/**
 * Both fields are registered in FeatureRegistry under this object's placementId.
 */
object DiySetNabState : AdDisplayer("diy_set_nab") {
    @JvmField
    val nabTypeSpec = NativeAdViewFactories.AdBannerDiyThemeFactory

    @JvmField
    val nabNodeSpec = NativeAdViewFactories.RendererProviderOne
}
