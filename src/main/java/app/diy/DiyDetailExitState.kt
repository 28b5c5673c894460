package app.diy

import ads.InterstitialAction

/**
 * Singleton interstitial action, keyed by the string passed to InterstitialAction.
 */
object DiyDetailExitState : InterstitialAction("diy_detail_exit_i")
