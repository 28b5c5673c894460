package app.diy

import ads.InterstitialAction

/**
 * Singleton interstitial action, keyed by the string passed to InterstitialAction.
 */
object DiyApplyEnterState : InterstitialAction("diy_apply_enter_i")
