package ui

import holders.ViewHolderFactory
import renderers.RendererProvider

/** Native ad placements keyed by their placement id. */
object WallpaperItemRegistry {
    /**
     * Keyed by placementId, so ids must be unique; with mapOf, a repeated key silently keeps only
     * its last entry.
     */
    val itemTypesByTag: Map<String, ViewHolderFactory> = mapOf(
        WpFeedNaItem.placementId to WpFeedNaItem.typeKey,
        WpDetailNaItem.placementId to WpDetailNaItem.typeKey,
        WpDetailNabItem.placementId to WpDetailNabItem.typeKey,
        WpSetNaItem.placementId to WpSetNaItem.typeKey,
        WpApplyNaItem.placementId to WpApplyNaItem.typeKey,
        WpApplyFeedNaItem.placementId to WpApplyFeedNaItem.typeKey,
        MineWpNaItem.placementId to MineWpNaItem.typeKey,
        WpUnlockNaItem.placementId to WpUnlockNaItem.typeKey,
    )

    /**
     * Must list the same placements as itemTypesByTag, or a type lookup succeeds while its
     * renderer lookup returns null.
     */
    val itemStatesByTag: Map<String, RendererProvider> = mapOf(
        WpFeedNaItem.placementId to WpFeedNaItem.stateKey,
        WpDetailNaItem.placementId to WpDetailNaItem.stateKey,
        WpDetailNabItem.placementId to WpDetailNabItem.stateKey,
        WpSetNaItem.placementId to WpSetNaItem.stateKey,
        WpApplyNaItem.placementId to WpApplyNaItem.stateKey,
        WpApplyFeedNaItem.placementId to WpApplyFeedNaItem.stateKey,
        MineWpNaItem.placementId to MineWpNaItem.stateKey,
        WpUnlockNaItem.placementId to WpUnlockNaItem.stateKey,
    )
}
