package app.diy

import adholders.AdItemViewHolderFactory
import adrenderers.NativeAdRendererProvider
import ads.NativeAdViewFactories

/**
 * Both maps use the same six placement keys, so each placement gets a view holder factory and a
 * matching renderer.
 */
object FeatureRegistry {
    /**
     * mapOf keeps the last value for a repeated key, so duplicate placement ids would merge
     * entries.
     */
    @JvmField
    val unlockSpecs: Map<String, AdItemViewHolderFactory> = mapOf(
        DiyUnlockNaState.placementId to DiyUnlockNaState.unlockNaTypeSpec,
        MineCusNaState.placementId to MineCusNaState.mineCusTypeSpec,
        DiySetNabState.placementId to DiySetNabState.nabTypeSpec,
        MineCusPlacement.placementId to NativeAdViewFactories.NativeAdWithMedia6Factory,
        DiyPlacement.placementId to NativeAdViewFactories.NativeAdWithMedia5Factory,
        DiyAltPlacement.placementId to NativeAdViewFactories.NativeAdWithMedia5Factory,
    )

    @JvmField
    val applySpecs: Map<String, NativeAdRendererProvider> = mapOf(
        DiyUnlockNaState.placementId to DiyUnlockNaState.unlockNaNodeSpec,
        MineCusNaState.placementId to MineCusNaState.mineCusNodeSpec,
        DiySetNabState.placementId to DiySetNabState.nabNodeSpec,
        MineCusPlacement.placementId to NativeAdViewFactories.RendererProviderThirteen,
        DiyPlacement.placementId to NativeAdViewFactories.RendererProviderTwelve,
        DiyAltPlacement.placementId to NativeAdViewFactories.RendererProviderTwelve,
    )
}
