/*
 * After the reward ad timeout has passed, launches the reward ad through RewardAdManager if the
 * o_2.B check on the app context passes. Before launching, it turns off the activity's reward
 * listener.
 */
package com.bralerix.ui.themes.detail

import cl.RewardAdManager
import com.facebook.internal.o_2
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay
import core.AppHolder
import pi.ThemeUnlockReward

class TimeoutRewardCoroutine(private val activity: ThemeDetailActivity) {
    suspend fun run() {
        // delay can be cancelled, so cancelling the calling coroutine before the timeout skips the
        // rest of run.
        delay(RewardAdManager.getTimeoutMillis())
        if (o_2.B(AppHolder.getInstance().getContext())) {
            activity.rewardAdListener.active = false
            RewardAdManager.launch(
                activity,
                activity.resultLauncher,
                TrackSpec().apply {
                    putExtra("page_name", activity.intent.getStringExtra("page_name") ?: "")
                    putExtra("enter_type", "reward_video_timeout")
                    putExtra("oid", ThemeUnlockReward.instance.placementId)
                }
            )
            // Loading is cleared only when the check passes; otherwise the activity's loading
            // state is left as it is.
            activity.getLoadingHelper().setLoading(false)
        }
    }
}
