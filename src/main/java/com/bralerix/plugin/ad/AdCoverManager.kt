package com.bralerix.plugin.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Counts the screens that cover the ads (setup sheet, paused detail page); ads may show when none does. */
object AdCoverManager {
    var covers = 0
        private set(value) {
            val was = field > 0
            field = value
            if (was != value > 0) listeners.toList().forEach { if (value > 0) it.onAdsHidden() else it.onAdsShown() }
        }
    private val listeners = mutableListOf<AdCoverListener>()

    val isCovered: Boolean get() = covers > 0

    fun onSetupShown() { covers++ }
    fun onSetupDismissed() { if (covers > 0) covers-- }
    fun onPause() { covers++ }
    fun onResume() { if (covers > 0) covers-- }

    interface AdCoverListener {
        fun onAdsHidden()
        fun onAdsShown()
    }

    /** [listener] hears when the ads become covered or uncovered, until [owner] is destroyed. */
    fun observe(owner: LifecycleOwner, listener: AdCoverListener) {
        listeners += listener
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) listeners -= listener })
    }
}
