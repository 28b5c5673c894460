package app.diy

import ads.InterstitialAction

/**
 * Singleton interstitial action, keyed by the string passed to InterstitialAction.
 */
object DiySetExitState : InterstitialAction("diy_set_exit_i")
