package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiySetExitState : ToggleUnlockedAction("diy_set_exit_i")
