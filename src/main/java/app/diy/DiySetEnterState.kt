package app.diy

import ads.InterstitialAction

/**
 * Singleton interstitial action, keyed by the string passed to InterstitialAction.
 */
object DiySetEnterState : InterstitialAction("diy_set_enter_i")
