/*
 * Gives MaxAdViewAdListener subclasses empty defaults. Six callbacks are final no-ops that
 * subclasses cannot override. onAdLoadFailed is open but empty, so load failures are ignored
 * unless a subclass overrides it.
 */
package app.ads.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/** Ad view listener with no-op callbacks; subclasses must still implement onAdLoaded. */
abstract class AbstractAdViewListener : MaxAdViewAdListener {

    final override fun onAdClicked(maxAd: MaxAd) {
    }

    final override fun onAdCollapsed(maxAd: MaxAd) {

    }

    final override fun onAdDisplayed(maxAd: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
    }

    final override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
    }

    final override fun onAdExpanded(maxAd: MaxAd) {

    }


    final override fun onAdHidden(maxAd: MaxAd) {
    }
}
