package com.bralerix.plugin.ad

/** Counts the screens that cover the ads (setup sheet, paused detail page); ads may show when none does. */
object AdCoverManager {
    var covers = 0
        private set

    val isCovered: Boolean get() = covers > 0

    fun onSetupShown() { covers++ }
    fun onSetupDismissed() { if (covers > 0) covers-- }
    fun onPause() { covers++ }
    fun onResume() { if (covers > 0) covers-- }
}
