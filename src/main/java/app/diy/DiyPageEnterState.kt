package app.diy

import ads.ToggleUnlockedAction

/**
 * Singleton toggle action, keyed by the string passed to ToggleUnlockedAction.
 */
object DiyPageEnterState : ToggleUnlockedAction("diy_page_enter_i")
