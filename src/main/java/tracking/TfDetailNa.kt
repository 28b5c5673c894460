/*
 * Native ad placement "tf_detail_na", with the layout factory and renderer that TfEventMaps
 * registers for that id.
 */
package tracking

import ads.AdDisplayer
import ads.NativeAdViewFactories

object TfDetailNa : AdDisplayer(placementId = "tf_detail_na") {
    val layoutFactory = NativeAdViewFactories.NativeAdWithMedia3Factory
    val renderer = NativeAdViewFactories.RendererProviderEleven
}
