package smartpanel

import ads.AdDisplayer
import ads.ToggleUnlockedAction

/** Try-out keyboard opened from the smart panel: interstitials on enter and exit, and its banner. */
object SmartPanelEnterAction : ToggleUnlockedAction("tf_panel_enter_i")

object SmartPanelExitAction : ToggleUnlockedAction("tf_panel_exit_i")

object SmartPanelBanner : AdDisplayer("tf_panel_nab")
