/*
 * Maps a view state to the sound activity's panels. Success, loading and error each show their own
 * view and hide the other two. Offline hides all three and sets the offline flag instead. A null
 * state falls to the else branch and leaves every view as it was.
 */
package sound

import android.view.View
import com.bralerix.sound.ui.SoundContentActivity
import state.ViewState

class StateViewSwitcher(private val activity: SoundContentActivity) : (ViewState?) -> Unit {

    override fun invoke(state: ViewState?) {
        when (state) {
            ViewState.SUCCESS -> {
                activity.binding.successView.setVisibility(View.VISIBLE)
                activity.binding.loadingView.setVisibility(View.GONE)
                activity.binding.errorView.setVisibility(View.GONE)
                // Every non-offline branch clears the offline flag, so moving out of OFFLINE
                // undoes it.
                activity.binding.setOffline(false)
            }
            ViewState.LOADING -> {
                activity.binding.loadingView.setVisibility(View.VISIBLE)
                activity.binding.successView.setVisibility(View.GONE)
                activity.binding.errorView.setVisibility(View.GONE)
                activity.binding.setOffline(false)
            }
            ViewState.ERROR -> {
                activity.binding.errorView.setVisibility(View.VISIBLE)
                activity.binding.loadingView.setVisibility(View.GONE)
                activity.binding.successView.setVisibility(View.GONE)
                activity.binding.setOffline(false)
            }
            ViewState.OFFLINE -> {
                // OFFLINE shows none of the three views; the flag on the binding carries that
                // state alone.
                activity.binding.setOffline(true)
                activity.binding.loadingView.setVisibility(View.GONE)
                activity.binding.errorView.setVisibility(View.GONE)
                activity.binding.successView.setVisibility(View.GONE)
            }
            else -> {}
        }
    }
}
