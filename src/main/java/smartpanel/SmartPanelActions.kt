package smartpanel

import ads.AdDisplayer
import ads.InterstitialAction

/** Try-out keyboard opened from the smart panel: interstitials on enter and exit, and its banner. */
object SmartPanelEnterAction : InterstitialAction("tf_panel_enter_i")

object SmartPanelExitAction : InterstitialAction("tf_panel_exit_i")

object SmartPanelBanner : AdDisplayer("tf_panel_nab")
