package ui

import ads.ToggleUnlockedAction

/**
 * Singleton whose only setup is the "wp_apply_exit_i" key passed to ToggleUnlockedAction.
 */
object WpApplyExitItem : ToggleUnlockedAction("wp_apply_exit_i")
