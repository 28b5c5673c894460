package extra

import ads.ToggleUnlockedAction

/** Try-out keyboard opened from text art: interstitials on enter and exit. */
object ExtraEnterAction : ToggleUnlockedAction("tf_extra_enter_i")

object ExtraExitAction : ToggleUnlockedAction("tf_extra_exit_i")
