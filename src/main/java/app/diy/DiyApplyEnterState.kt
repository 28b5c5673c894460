package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiyApplyEnterState : ToggleUnlockedAction("diy_apply_enter_i")
