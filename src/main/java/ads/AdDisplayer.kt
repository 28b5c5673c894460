package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import registry.AdRegistry
import ui.WpSetNaItem

/** A native or banner slot: show() renders the loaded ad of [placementId] into a container, or hides it and loads. */
open class AdDisplayer(placementId: String) : AdPlacement(placementId) {
    open fun show(container: ViewGroup, activity: Activity) {
        val item = AdRegistry.find(placementId)?.take(activity)
        if (item == null) {
            container.visibility = View.GONE
            load(activity)
            return
        }
        item.setDelegateOid(placementId)
        item.bindTo(container)
    }

    companion object {
        /** The slot of the "set as wallpaper" sheet. */
        @JvmStatic
        val frameAd: AdDisplayer get() = WpSetNaItem
    }
}
