package tracking

import renderer.RendererProvider
import viewholder.ViewHolderFactory

/**
 * Both maps are keyed by placementId, so ids must differ or mapOf keeps only the last entry.
 */
object TfEventMaps {
    val detailEventMap = mapOf<String, ViewHolderFactory>(
        TfDetailNa.placementId to TfDetailNa.enterKey,
        MineTfNa.placementId to MineTfNa.enterKey
    )
    val applyEventMap = mapOf<String, RendererProvider>(
        TfDetailNa.placementId to TfDetailNa.enterValue,
        MineTfNa.placementId to MineTfNa.enterValue
    )
}
