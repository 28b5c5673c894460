package ui

import ads.ToggleUnlockedAction

/**
 * Singleton whose only setup is the "wp_detail_exit_i" key passed to ToggleUnlockedAction.
 */
object WpDetailExitItem : ToggleUnlockedAction("wp_detail_exit_i")
