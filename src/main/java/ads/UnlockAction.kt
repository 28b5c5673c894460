package ads

import android.app.Activity
import adcore.AdManager as AdCore

/** A fullscreen ad slot (rewarded `*_rw`, interstitial `*_i`): show() shows the cached ad, or starts loading it. */
open class UnlockAction(placementId: String) : AdPlacement(placementId) {
    open fun show(activity: Activity): Boolean {
        if (AdCore.show(activity, placementId, placementId)) return true
        load(activity)
        return false
    }
}

/** Interstitial shown on page enter or exit. */
open class InterstitialAction(placementId: String) : UnlockAction(placementId)

/** Interstitial of the try-out keyboard. */
open class AdEvent(adId: String) : UnlockAction(adId)
