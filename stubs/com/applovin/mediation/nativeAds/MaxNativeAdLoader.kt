// Stand-in for the AppLovin MAX native ad classes (MaxNativeAdLoader, MaxNativeAdListener, MaxNativeAdView,
// MaxNativeAdViewBinder): loads at once with no network and renders plain placeholder text into the bound views.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxError

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, maxError: MaxError) {}
    open fun onNativeAdClicked(maxAd: MaxAd) {}
}

class MaxNativeAdViewBinder private constructor(val layoutResourceId: Int, val titleTextViewId: Int,
    val bodyTextViewId: Int, val callToActionButtonId: Int, val mediaContentViewGroupId: Int) {
    class Builder(private val layoutId: Int) {
        private var title = -1; private var body = -1; private var cta = -1; private var media = -1
        fun setTitleTextViewId(id: Int) = apply { title = id }
        fun setBodyTextViewId(id: Int) = apply { body = id }
        fun setCallToActionButtonId(id: Int) = apply { cta = id }
        fun setMediaContentViewGroupId(id: Int) = apply { media = id }
        fun build() = MaxNativeAdViewBinder(layoutId, title, body, cta, media)
    }
}

class MaxNativeAdView(val binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    val mainView: View = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, false).also { addView(it) }
    val titleTextView: TextView? get() = find(binder.titleTextViewId)
    val bodyTextView: TextView? get() = find(binder.bodyTextViewId)
    val callToActionButton: TextView? get() = find(binder.callToActionButtonId)
    val mediaContentViewGroup: ViewGroup? get() = find(binder.mediaContentViewGroupId)
    private fun <T : View> find(id: Int): T? = if (id == -1) null else mainView.findViewById(id)
}

class MaxNativeAdLoader(val adUnitId: String, val context: Context) {
    private var listener: MaxNativeAdListener? = null
    private val loaded = HashSet<MaxAd>()

    fun setNativeAdListener(l: MaxNativeAdListener?) { listener = l }

    /**
     * Every load succeeds here: onNativeAdLoadFailed and onNativeAdClicked are never called, while
     * the MAX SDK calls them on a failed load or a click.
     */
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            val ad = MaxAd(adUnitId, MaxAdFormat.NATIVE)
            loaded.add(ad)
            listener?.onNativeAdLoaded(null, ad)
        }
    }

    fun render(view: MaxNativeAdView, ad: MaxAd): Boolean {
        if (ad !in loaded) return false
        view.titleTextView?.text = "Ad"
        view.bodyTextView?.text = ad.adUnitId
        view.callToActionButton?.text = "Open"
        view.mediaContentViewGroup?.setBackgroundColor(Color.LTGRAY)
        return true
    }

    fun destroy(ad: MaxAd) { loaded.remove(ad) }
    fun destroy() { loaded.clear(); listener = null }
}
