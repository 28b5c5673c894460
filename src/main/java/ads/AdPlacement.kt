/*
 * Base for placement objects: every call forwards to AdRegistry under placementId, so a placement
 * with no registry entry reports not loaded and silently ignores listener changes.
 */
package ads

import android.app.Activity
import listener.AdListener
import registry.AdRegistry

abstract class AdPlacement(
    val placementId: String
) {

    open fun load(activity: Activity, listener: AdListener? = null) {
        AdRegistry.load(activity, placementId, listener)
    }

    fun isLoaded(): Boolean {
        return AdRegistry.find(placementId)?.isLoaded(null) ?: false
    }

    fun registerListener(listener: AdListener) {
        AdRegistry.find(placementId)?.addListener(listener)
    }

    fun unregisterListener(listener: AdListener) {
        AdRegistry.find(placementId)?.removeListener(listener)
    }
}
