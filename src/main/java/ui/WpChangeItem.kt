package ui

import ads.ToggleUnlockedAction

/**
 * Singleton whose only setup is the "wp_change_i" key passed to ToggleUnlockedAction.
 */
object WpChangeItem : ToggleUnlockedAction("wp_change_i")
