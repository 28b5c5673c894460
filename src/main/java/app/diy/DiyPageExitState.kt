package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiyPageExitState : ToggleUnlockedAction("diy_page_exit_i")
