package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import listener.AdListener
import registry.AdRegistry
import ui.WpSetNaItem

/** A native or banner slot: show() renders the loaded ad of [placementId] into a container, or hides it and loads. */
open class AdDisplayer(placementId: String) : AdPlacement(placementId) {
    open fun show(container: ViewGroup, activity: Activity) {
        val item = AdRegistry.find(placementId)?.take(activity)
        if (item == null) {
            container.visibility = View.GONE
            // The ad that this load brings is rendered into the slot once it is on screen (at once
            // when it already is; never when the screen has gone).
            load(activity, object : AdListener() {
                override fun onAdLoaded(oid: String) {
                    unregisterListener(this)
                    container.doOnAttach { show(container, activity) }
                }
                override fun onAdFailed(oid: String, errorMsg: String) = unregisterListener(this)
            })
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
