package app.diy

import ads.InterstitialAction

/**
 * Singleton interstitial action, keyed by the string passed to InterstitialAction.
 */
object DiyDetailEnterState : InterstitialAction("diy_detail_enter_i")
