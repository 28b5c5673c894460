package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiyDetailExitState : ToggleUnlockedAction("diy_detail_exit_i")
