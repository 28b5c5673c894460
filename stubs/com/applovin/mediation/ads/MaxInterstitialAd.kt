// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd / MaxRewardedAd: load at once with no network; showAd opens a plain
// placeholder dialog, and closing it hides the ad (a rewarded ad reports its reward first).
package com.applovin.mediation.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

open class MaxInterstitialAd(val adUnitId: String, val activity: Activity) {
    protected open val format: MaxAdFormat get() = MaxAdFormat.INTERSTITIAL
    private var listener: MaxAdListener? = null
    private var ad: MaxAd? = null

    fun setListener(l: MaxAdListener?) { listener = l }
    fun isReady(): Boolean = ad != null

    fun loadAd() {
        // Loading always succeeds here with no network; the SDK can report onAdLoadFailed.
        Handler(Looper.getMainLooper()).post {
            val loaded = MaxAd(adUnitId, format)
            ad = loaded
            listener?.onAdLoaded(loaded)
        }
    }

    fun showAd() {
        val shown = ad
        val l = listener
        if (shown == null || activity.isFinishing) {
            l?.onAdDisplayFailed(shown ?: MaxAd(adUnitId, format), MaxError(-23, "Ad not ready"))
            return
        }
        ad = null
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(TextView(activity).apply {
            text = "Ad"; gravity = Gravity.CENTER; setTextColor(Color.WHITE); setBackgroundColor(Color.DKGRAY)
        })
        dialog.setOnDismissListener {
            // Any dismissal grants a fixed reward of 1 here; in the SDK the reward label and
            // amount come from the ad unit's setup.
            if (l is MaxRewardedAdListener) l.onUserRewarded(shown, MaxReward("reward", 1))
            l?.onAdHidden(shown)
        }
        dialog.show()
        l?.onAdDisplayed(shown)
    }

    open fun destroy() { listener = null; ad = null }
}

class MaxRewardedAd private constructor(adUnitId: String, activity: Activity) : MaxInterstitialAd(adUnitId, activity) {
    override val format: MaxAdFormat get() = MaxAdFormat.REWARDED

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity): MaxRewardedAd =
            instances[adUnitId]?.takeIf { it.activity === activity }
                ?: MaxRewardedAd(adUnitId, activity).also { instances[adUnitId] = it }
    }
}
