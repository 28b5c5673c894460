/*
 * After waiting the timeout that RewardAdManager supplies, checks `o_2.B` against the app context.
 * When that check is false, the function returns and leaves the activity's state unchanged. When
 * it is true, it clears `showingToUnlock` and launches the reward flow through the activity's
 * unlock launcher. The TrackSpec it passes carries the page name, the "reward_video_timeout" enter
 * type and the placement id. Loading is turned off only after that launch.
 */
package sticker

import com.facebook.internal.o_2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import core.AppHolder
import kotlinx.coroutines.delay
import cl.RewardAdManager
import ui.WpUnlockRwItem

suspend fun timeoutAppluck(activity: WallpaperDetailNewActivity) {
    val timeout = RewardAdManager.getTimeoutMillis()
    delay(timeout)
    val isShow = o_2.B(AppHolder.getInstance().getContext())
    if (!isShow) return
    activity.viewModel.showingToUnlock = false
    val spec = TrackSpec()
    spec.putExtra("page_name", activity.getPageName())
    spec.putExtra("enter_type", "reward_video_timeout")
    spec.putExtra("oid", WpUnlockRwItem.placementId)
    RewardAdManager.launch(activity, activity.unlockLauncher, spec)
    activity.setLoading(false)
}
