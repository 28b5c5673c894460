package com.bralerix.plugin.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Counts the screens that cover the ads (setup sheet, paused detail page, sticker preview); ads may show when none does. */
object AdCoverManager {
    /** Told when the first cover comes up and when the last one goes. */
    interface OnCoverListener {
        fun onCoverShow()
        fun onCoverClose()
    }

    var covers = 0
        private set

    val isCovered: Boolean get() = covers > 0

    private val listeners = ArrayList<OnCoverListener>()

    /** Keeps [listener] until [owner] is destroyed. */
    fun addListener(owner: LifecycleOwner, listener: OnCoverListener) {
        listeners.add(listener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(listener)
        })
    }

    fun onSetupShown() = cover()
    fun onSetupDismissed() = uncover()
    fun onPause() = cover()
    fun onResume() = uncover()
    fun onPreviewShown() = cover()
    fun onPreviewDismissed() = uncover()

    private fun cover() {
        if (covers++ == 0) listeners.toList().forEach { it.onCoverShow() }
    }

    private fun uncover() {
        if (covers > 0 && --covers == 0) listeners.toList().forEach { it.onCoverClose() }
    }
}
