package adcore

import android.app.Activity
import com.kk.adpack.config.AdUnit
import registry.AdRegistry

object AdManager {
    /** Records banner impressions with their revenue, when an analytics backend is set. */
    fun interface FlurryManager {
        fun exportFlurryImpressionRecord(adUnit: AdUnit, oid: String, revenue: Double)
    }

    @JvmField
    var flurryManager: FlurryManager? = null

    @JvmStatic
    fun find(oid: String): AdSource? = AdRegistry.find(oid)

    /** Shows the cached fullscreen ad of [oid]; false when none is ready. */
    @JvmStatic
    fun show(activity: Activity, oid: String, placement: String?): Boolean = find(oid)?.show(activity, placement) ?: false
}
