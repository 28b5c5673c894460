package themedetail

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.ui.binding.DialogThemeUnlockBinding
import com.bralerix.ui.themes.detail.ThemeUnlockDialogFragment
import event.Event

// The observers and click handlers of the two unlock dialogs (ThemeUnlockDialogFragment and
// UnlockDialogFragment), which share the layout, the view model and the three states.

private val DialogFragment.vm: UnlockViewModel
    get() = if (this is ThemeUnlockDialogFragment) viewModel else (this as UnlockDialogFragment).viewModel

private val DialogFragment.views: DialogThemeUnlockBinding
    get() = if (this is ThemeUnlockDialogFragment) binding else (this as UnlockDialogFragment).binding

private fun DialogFragment.state(type: Int) {
    if (this is ThemeUnlockDialogFragment) updateState(type) else (this as UnlockDialogFragment).updateState(type)
}

/** Unlocked: the download starts; locked again: back to the unlock view. */
class UnlockStateObserver(private val f: DialogFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = f.state(if (value) 1 else 0)
}

class DownloadStateObserver(private val f: DialogFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) = f.state(2)
}

class ProgressObserver(private val f: DialogFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        f.views.downloadProgressBar.progress = value
        f.views.downloadPercentText.text = "$value%"
    }
}

/** 0: show the unlock view, 1: downloading. */
class AdStateObserver(private val f: DialogFragment) : (Int) -> Unit {
    override fun invoke(action: Int) {
        if (action == 0 || action == 1) f.state(action)
    }
}

/** While the reward ad loads the unlock button gives way to the loading bar. */
class UnlockClickHandler(private val f: DialogFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        f.views.btnUnlock.visibility = if (loading) View.GONE else View.VISIBLE
        f.views.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/** Asks the host to show the reward ad. */
class UnlockButtonHandler(private val f: DialogFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        f.vm.ad.value = Event(Unit)
    }
}

/** After the download: asks the host to apply the theme and closes. */
class ActionClickHandler(private val f: DialogFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        f.vm.download.value = Event(true)
        f.dismissAllowingStateLoss()
    }
}
