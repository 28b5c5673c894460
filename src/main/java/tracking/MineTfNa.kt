/*
 * Native ad placement "mine_tf_na", whose layout factory and renderer TfEventMaps registers.
 */
package tracking

import ads.AdDisplayer
import ads.NativeAdViewFactories

object MineTfNa : AdDisplayer(placementId = "mine_tf_na") {
    val layoutFactory = NativeAdViewFactories.NativeAdWithMedia6Factory
    val renderer = NativeAdViewFactories.RendererProviderThirteen
}
