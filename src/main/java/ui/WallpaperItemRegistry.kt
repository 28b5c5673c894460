/*
 * Builds two lookup maps from each native ad placement object's placementId, one to its layout
 * factory and one to its renderer, so code that holds only a placement id string can find both.
 * Both maps are built when the object is first accessed, by reading the fields of each placement
 * object.
 */
package ui

import holders.ViewHolderFactory
import renderers.RendererProvider

/** Native ad placements keyed by their placement id. */
object WallpaperItemRegistry {
    /**
     * Holds eight entries; mapOf keeps the last value for a repeated key, so two placements
     * sharing an id would leave only one of their factories.
     */
    val layoutFactories: Map<String, ViewHolderFactory> = mapOf(
        WpFeedNaItem.placementId to WpFeedNaItem.layoutFactory,
        WpDetailNaItem.placementId to WpDetailNaItem.layoutFactory,
        WpDetailNabItem.placementId to WpDetailNabItem.layoutFactory,
        WpSetNaItem.placementId to WpSetNaItem.layoutFactory,
        WpApplyNaItem.placementId to WpApplyNaItem.layoutFactory,
        WpApplyFeedNaItem.placementId to WpApplyFeedNaItem.layoutFactory,
        MineWpNaItem.placementId to MineWpNaItem.layoutFactory,
        WpUnlockNaItem.placementId to WpUnlockNaItem.layoutFactory,
    )

    /**
     * Must list the same placements as layoutFactories, or a layout lookup succeeds while its
     * renderer lookup returns null.
     */
    val renderers: Map<String, RendererProvider> = mapOf(
        WpFeedNaItem.placementId to WpFeedNaItem.renderer,
        WpDetailNaItem.placementId to WpDetailNaItem.renderer,
        WpDetailNabItem.placementId to WpDetailNabItem.renderer,
        WpSetNaItem.placementId to WpSetNaItem.renderer,
        WpApplyNaItem.placementId to WpApplyNaItem.renderer,
        WpApplyFeedNaItem.placementId to WpApplyFeedNaItem.renderer,
        MineWpNaItem.placementId to MineWpNaItem.renderer,
        WpUnlockNaItem.placementId to WpUnlockNaItem.renderer,
    )
}
