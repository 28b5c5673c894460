package ads

import android.app.Activity
import android.view.ViewGroup
import com.kk.adpack.config.AdUnit

/** One loaded ad. A native or banner ad renders itself into a container; a fullscreen ad presents itself. */
abstract class AdItem(val oid: String, val adUnit: AdUnit) {
    protected var shownOid: String = oid
        private set

    interface Events {
        fun onOpened()
        fun onRewarded()
        fun onClosed()
        /** The ad could not be shown: it is not counted as watched. */
        fun onFailed()
    }

    open fun bindTo(parent: ViewGroup) {}

    open fun setDelegateOid(delegateOid: String) { shownOid = delegateOid }

    /** Shows a fullscreen ad; false if this ad cannot be shown. */
    open fun present(activity: Activity, events: Events): Boolean = false

    open fun destroy() {}
}
