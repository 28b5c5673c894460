package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiySetEnterState : ToggleUnlockedAction("diy_set_enter_i")
