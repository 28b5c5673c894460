/*
 * Looks up ad sources in AdManager by oid to show them, fetch a unit or check availability; the
 * mutable version is read by AdConfigVersionMessage.
 */
package app.ads.version

import adcore.AdManager
import android.app.Activity
import com.kk.adpack.config.AdUnit

object AdShowHelper {

    @JvmField
    var version = 0

    @JvmStatic
    fun showAd(activity: Activity, oid: String): Boolean {
        return AdManager.show(activity, oid, null)
    }

    @JvmStatic
    fun getAdUnit(activity: Activity, oid: String): AdUnit? {
        return AdManager.find(oid)?.adUnit(activity)
    }

    fun canShowAd(oid: String, placement: String?): Boolean {
        // An oid with no registered source yields false rather than null.
        return AdManager.find(oid)?.canShow(placement) ?: false
    }
}
