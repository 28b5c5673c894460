/*
 * Maps each native-ad placement id to the view-holder factory that builds its item view and to the
 * renderer provider that fills it, as two maps with the same keys in the same order. A caller
 * looks up both maps with one placement id.
 */
package app.diy

import adholders.AdItemViewHolderFactory
import adrenderers.NativeAdRendererProvider
import ads.NativeAdViewFactories

object DiyNativeAdLayouts {
    /**
     * The three *State objects supply their own factory. The other placements take shared
     * factories from NativeAdViewFactories, and DiyPlacement and DiyAltPlacement share one.
     */
    @JvmField
    val viewHolderFactories: Map<String, AdItemViewHolderFactory> = mapOf(
        DiyUnlockNaState.placementId to DiyUnlockNaState.viewHolderFactory,
        MineCusNaState.placementId to MineCusNaState.viewHolderFactory,
        DiySetNabState.placementId to DiySetNabState.viewHolderFactory,
        MineCusPlacement.placementId to NativeAdViewFactories.NativeAdWithMedia6Factory,
        DiyPlacement.placementId to NativeAdViewFactories.NativeAdWithMedia5Factory,
        DiyAltPlacement.placementId to NativeAdViewFactories.NativeAdWithMedia5Factory,
    )

    /**
     * Keep the keys in step with viewHolderFactories. With mapOf, if two placementIds are equal,
     * the later entry replaces the earlier one.
     */
    @JvmField
    val rendererProviders: Map<String, NativeAdRendererProvider> = mapOf(
        DiyUnlockNaState.placementId to DiyUnlockNaState.rendererProvider,
        MineCusNaState.placementId to MineCusNaState.rendererProvider,
        DiySetNabState.placementId to DiySetNabState.rendererProvider,
        MineCusPlacement.placementId to NativeAdViewFactories.RendererProviderThirteen,
        DiyPlacement.placementId to NativeAdViewFactories.RendererProviderTwelve,
        DiyAltPlacement.placementId to NativeAdViewFactories.RendererProviderTwelve,
    )
}
