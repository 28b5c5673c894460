package ui

import ads.InterstitialAction

/**
 * Singleton whose only setup is the "wp_detail_exit_i" key passed to InterstitialAction.
 */
object WpDetailExitItem : InterstitialAction("wp_detail_exit_i")
