/*
 * Two read-only lookup tables keyed by placement id, which map TfDetailNa and MineTfNa to their
 * layout factories and renderers. Any other id is absent, so a lookup for it returns null.
 */
package tracking

import renderer.RendererProvider
import viewholder.ViewHolderFactory

object TfEventMaps {
    val layoutFactories = mapOf<String, ViewHolderFactory>(
        TfDetailNa.placementId to TfDetailNa.layoutFactory,
        MineTfNa.placementId to MineTfNa.layoutFactory
    )
    val renderers = mapOf<String, RendererProvider>(
        TfDetailNa.placementId to TfDetailNa.renderer,
        MineTfNa.placementId to MineTfNa.renderer
    )
}
