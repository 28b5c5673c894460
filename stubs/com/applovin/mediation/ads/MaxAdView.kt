// Stand-in for com.applovin.mediation.ads.MaxAdView: a banner/MREC view that loads at once (no network) and shows a plain placeholder.
package com.applovin.mediation.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener

class MaxAdView(val adUnitId: String, val adFormat: MaxAdFormat, context: Context) : FrameLayout(context) {
    constructor(adUnitId: String, context: Context) : this(adUnitId, MaxAdFormat.BANNER, context)

    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null
    var isAutoRefreshing = false
        private set
    var isDestroyed = false
        private set

    fun setListener(l: MaxAdViewAdListener?) { listener = l }
    fun setRevenueListener(l: MaxAdRevenueListener?) { revenueListener = l }

    fun loadAd() {
        // Loading never fails and uses no network here; the SDK can report onAdLoadFailed instead.
        Handler(Looper.getMainLooper()).post {
            if (isDestroyed) return@post
            removeAllViews()
            addView(TextView(context).apply {
                text = "Ad"; gravity = Gravity.CENTER; setTextColor(Color.DKGRAY); setBackgroundColor(Color.LTGRAY)
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val loaded = MaxAd(adUnitId, adFormat)
            ad = loaded
            listener?.onAdLoaded(loaded)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ad?.let { listener?.onAdDisplayed(it); revenueListener?.onAdRevenuePaid(it) }
    }

    /**
     * Only sets the flag and nothing reloads, unlike the SDK, which refreshes the ad on a timer.
     */
    fun startAutoRefresh() { isAutoRefreshing = true }
    fun stopAutoRefresh() { isAutoRefreshing = false }
    fun destroy() { isDestroyed = true; isAutoRefreshing = false; listener = null; revenueListener = null; removeAllViews() }
}
