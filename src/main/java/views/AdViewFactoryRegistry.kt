/*
 * Looks up the view holder factory and the renderer provider for a native ad placement id. It
 * checks three registries in a fixed order and falls back to defaults.
 */
package views

import ads.NativeAdViewFactories
import app.diy.DiyNativeAdLayouts
import holders.ViewHolderFactory
import renderers.RendererProvider
import tracking.TfEventMaps
import ui.WallpaperItemRegistry

/** The MAX layout factory and the AdMob renderer registered for a native slot, with defaults for the rest. */
object AdViewFactoryRegistry {
    @JvmField
    val factories: MutableList<ViewHolderFactory> = ArrayList()

    /**
     * The first registry with an entry wins. With no entry, the first added factory is used, and
     * NativeAdWithMediaFactory only when factories is empty.
     */
    fun factoryFor(placementId: String): ViewHolderFactory =
        WallpaperItemRegistry.layoutFactories[placementId] ?: DiyNativeAdLayouts.viewHolderFactories[placementId]
            ?: TfEventMaps.layoutFactories[placementId] ?: factories.firstOrNull() ?: NativeAdViewFactories.NativeAdWithMediaFactory

    fun rendererFor(placementId: String): RendererProvider =
        WallpaperItemRegistry.renderers[placementId] ?: DiyNativeAdLayouts.rendererProviders[placementId]
            ?: TfEventMaps.renderers[placementId] ?: NativeAdViewFactories.RendererProviderOne
}
