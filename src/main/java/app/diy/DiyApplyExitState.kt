package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiyApplyExitState : ToggleUnlockedAction("diy_apply_exit_i")
