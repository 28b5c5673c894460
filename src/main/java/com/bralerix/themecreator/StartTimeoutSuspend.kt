/*
 * Waits out the reward-ad timeout, then, if the context check passes, clears the shared loading
 * flag, launches a reward ad tagged as a timeout entry and starts the unlock with false.
 */
package com.bralerix.themecreator

import cl.RewardAdManager
import com.facebook.internal.o_2
import com.bralerix.plugin.track.TrackSpec
import core.AppHolder
import kotlinx.coroutines.delay
import app.diy.DiyUnlockRwAltState
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity

internal suspend fun DiyThemeCompleteActivity.startTimeoutSuspend() {
    val timeout = RewardAdManager.getTimeoutMillis()
    // Cancelling the calling coroutine during this delay skips every later step.
    delay(timeout)

    if (!o_2.B(AppHolder.getInstance().getContext())) return

    sharedViewModel.loading = false
    RewardAdManager.launch(
        this, resultLauncher,
        TrackSpec().apply {
            putExtra("page_name", "diy_finish_page")
            putExtra("enter_type", "reward_video_timeout")
            putExtra("oid", DiyUnlockRwAltState.placementId)
        })

    startUnlock(false)
}
