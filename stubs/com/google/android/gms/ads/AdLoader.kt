// Stand-in for Google Mobile Ads native loading (AdLoader, AdRequest, AdListener, LoadAdError): loads at once with no
// network and hands over a placeholder NativeAd.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdRequest private constructor() {
    class Builder { fun build() = AdRequest() }
}

class LoadAdError(val code: Int, val message: String)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}

class AdLoader private constructor(val adUnitId: String, private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?) {
    var isLoading = false
        private set

    /**
     * The request is ignored and only a blank unit id fails; onAdImpression and onAdClicked are
     * never called, unlike Google Mobile Ads, which reports no-fill and network errors.
     */
    fun loadAd(request: AdRequest) {
        isLoading = true
        Handler(Looper.getMainLooper()).post {
            isLoading = false
            if (adUnitId.isBlank()) {
                listener?.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit id"))
                return@post
            }
            onLoaded?.onNativeAdLoaded(NativeAd("Ad", adUnitId, "Open"))
            listener?.onAdLoaded()
        }
    }

    class Builder(val context: Context, val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(l: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = l }
        fun withAdListener(l: AdListener) = apply { listener = l }
        fun build() = AdLoader(adUnitId, onLoaded, listener)
    }
}
