package placement

import ads.AdDisplayer
import ads.InterstitialAction
import ads.UnlockAction

/** Try-out keyboard: interstitials on enter and exit for other sources, and its native slot. */
object DefaultEnterAction : InterstitialAction("tryout_enter_i")

object DefaultExitAction : UnlockAction("tryout_exit_i")

object TryoutNativeAd : AdDisplayer("tryout_na")

/** Native slots of the keyboard-control page and the home tab. */
object FenlaNativeAd : AdDisplayer("fenla_na")

object HomeAdPlacement : AdDisplayer("home_na")
