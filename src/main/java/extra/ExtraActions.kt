package extra

import ads.InterstitialAction

/** Try-out keyboard opened from text art: interstitials on enter and exit. */
object ExtraEnterAction : InterstitialAction("tf_extra_enter_i")

object ExtraExitAction : InterstitialAction("tf_extra_exit_i")
