/*
 * Shows a MaxAdView banner inside a host container and reports each paid impression with its
 * revenue, under delegateOid once it is set and otherwise under oid. bindTo clears the container,
 * attaches and sizes the view, then starts auto refresh.
 */
package ads.applovin

import android.view.View
import android.view.ViewGroup

import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.kk.adpack.config.AdUnit

import ads.AdItem
import adcore.AdManager

class AppLovinBannerAd(
    private val adView: MaxAdView,
    oid: String,
    adUnit: AdUnit
) : AdItem(oid, adUnit) {

    private var delegateOid: String? = null

    override fun bindTo(parent: ViewGroup) {
        parent.removeAllViews()
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.setRevenueListener {
            AdManager.flurryManager?.exportFlurryImpressionRecord(
                adUnit,
                delegateOid ?: oid,
                it.revenue
            )
        }
        parent.visibility = View.VISIBLE
        var width = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int
        // Format 7 gets a fixed 300x250 dp box; every other format spans the parent width at 50 dp
        // high.
        if (adUnit.format == 7) {
            width = AppLovinSdkUtils.dpToPx(parent.context, 300)
            height = AppLovinSdkUtils.dpToPx(parent.context, 250)
        } else {
            height = AppLovinSdkUtils.dpToPx(parent.context, 50)
        }
        val layoutParams = ViewGroup.LayoutParams(width, height)
        adView.layoutParams = layoutParams
        parent.addView(adView)
        adView.visibility = View.VISIBLE
        adView.startAutoRefresh()
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun destroy() {
        adView.destroy()
    }
}
