package special

import ads.InterstitialAction

/** Try-out keyboard opened from a special theme: interstitials on enter and exit. */
class SpecialEnterAction private constructor() : InterstitialAction("tf_special_enter_i") {
    companion object { @JvmField val Instance = SpecialEnterAction() }
}

class SpecialExitAction private constructor() : InterstitialAction("tf_special_exit_i") {
    companion object { @JvmField val Instance = SpecialExitAction() }
}
