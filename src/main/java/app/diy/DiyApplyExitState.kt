package app.diy

import ads.InterstitialAction

/**
 * Singleton interstitial action, keyed by the string passed to InterstitialAction.
 */
object DiyApplyExitState : InterstitialAction("diy_apply_exit_i")
