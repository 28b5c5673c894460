package app.diy

import ads.InterstitialAction

/**
 * Singleton interstitial action, keyed by the string passed to InterstitialAction.
 */
object DiyPageEnterState : InterstitialAction("diy_page_enter_i")
