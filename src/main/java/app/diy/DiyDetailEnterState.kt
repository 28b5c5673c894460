package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiyDetailEnterState : ToggleUnlockedAction("diy_detail_enter_i")
