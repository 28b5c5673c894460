package ui

import ads.InterstitialAction

/**
 * Singleton whose only setup is the "wp_change_i" key passed to InterstitialAction.
 */
object WpChangeItem : InterstitialAction("wp_change_i")
