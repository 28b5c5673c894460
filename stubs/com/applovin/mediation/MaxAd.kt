// Stand-in for the AppLovin MAX model and listener types (MaxAd, MaxError, MaxReward, MaxAdFormat, the listeners).
package com.applovin.mediation

class MaxAdFormat private constructor(val label: String, val isFullscreen: Boolean) {
    companion object {
        @JvmField val BANNER = MaxAdFormat("BANNER", false)
        @JvmField val MREC = MaxAdFormat("MREC", false)
        @JvmField val NATIVE = MaxAdFormat("NATIVE", false)
        @JvmField val INTERSTITIAL = MaxAdFormat("INTER", true)
        @JvmField val REWARDED = MaxAdFormat("REWARDED", true)
    }
}

class MaxAd(val adUnitId: String, val format: MaxAdFormat, val revenue: Double = 0.0) {
    /**
     * Fixed here; in the AppLovin SDK the network name is that of the mediated network that served
     * the ad.
     */
    val networkName: String get() = "AppLovin"
}

class MaxError(val code: Int, val message: String)

class MaxReward(val label: String, val amount: Int)

interface MaxAdListener {
    fun onAdLoaded(maxAd: MaxAd)
    fun onAdDisplayed(maxAd: MaxAd)
    fun onAdHidden(maxAd: MaxAd)
    fun onAdClicked(maxAd: MaxAd)
    fun onAdLoadFailed(adUnitId: String, maxError: MaxError)
    fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(maxAd: MaxAd)
    fun onAdCollapsed(maxAd: MaxAd)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onRewardedVideoStarted(maxAd: MaxAd)
    fun onRewardedVideoCompleted(maxAd: MaxAd)
    fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(maxAd: MaxAd)
}
