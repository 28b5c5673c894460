/*
 * Gives MaxRewardedAdListener subclasses an empty body for every callback. onRewardedVideoStarted,
 * onRewardedVideoCompleted and onAdClicked are final, so no subclass can react to them. The load,
 * display, hide, failure and reward callbacks stay open.
 */
package app.ads.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/** Rewarded ad listener with no-op callbacks; subclasses override only the ones they need. */
abstract class AbstractRewardedAdListener : MaxRewardedAdListener {


    final override fun onRewardedVideoStarted(maxAd: MaxAd) {
    }

    final override fun onRewardedVideoCompleted(maxAd: MaxAd) {
    }

    override fun onAdLoaded(maxAd: MaxAd) {
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
    }

    override fun onAdHidden(maxAd: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
    }

    /**
     * This callback is empty by default, so nothing happens on a reward unless a subclass
     * overrides it.
     */
    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
    }

    final override fun onAdClicked(maxAd: MaxAd) {
    }

}
