package ui

import ads.InterstitialAction

/**
 * Singleton whose only setup is the "wp_apply_exit_i" key passed to InterstitialAction.
 */
object WpApplyExitItem : InterstitialAction("wp_apply_exit_i")
