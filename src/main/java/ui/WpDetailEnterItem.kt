package ui

import ads.InterstitialAction

/**
 * Singleton whose only setup is the "wp_detail_enter_i" key passed to InterstitialAction.
 */
object WpDetailEnterItem : InterstitialAction("wp_detail_enter_i")
