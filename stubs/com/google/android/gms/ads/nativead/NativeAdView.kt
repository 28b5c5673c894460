// Stand-in for Google Mobile Ads native views and data (nativead.NativeAdView, MediaView as FrameLayouts, NativeAd).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd(val headline: String?, val body: String?, val callToAction: String?) {
    var isDestroyed = false
        private set
    fun destroy() { isDestroyed = true }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    private var current: NativeAd? = null
    val nativeAd: NativeAd? get() = current

    /**
     * Only stores the ad; Google Mobile Ads also registers the asset views here for impressions
     * and clicks.
     */
    fun setNativeAd(ad: NativeAd) { current = ad }
    fun destroy() { current = null }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init { setBackgroundColor(Color.LTGRAY) }
}
