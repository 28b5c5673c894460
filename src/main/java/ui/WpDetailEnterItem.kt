package ui

import ads.ToggleUnlockedAction

/**
 * Singleton whose only setup is the "wp_detail_enter_i" key passed to ToggleUnlockedAction.
 */
object WpDetailEnterItem : ToggleUnlockedAction("wp_detail_enter_i")
