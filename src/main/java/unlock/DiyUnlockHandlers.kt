/*
 * Callbacks for DiyUnlockDialog. Each one wraps the dialog and works through the activity-scoped
 * DiyUnlockViewModel, the dialog's adapter or its binding. A row tap passes checks before calling
 * vm.unlock. The other handlers answer view-model events: they refresh the rows and unlock state,
 * show progress or a toast, or close the dialog.
 */
package unlock

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.facebook.internal.o_2
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.DiyUnlockDialog
import com.quaberia.diy.theme.complete.DiyUnlockViewModel
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import event.Event

// Observers and the row click of the DIY unlock dialog.

private val DiyUnlockDialog.sharedModel: DiyUnlockViewModel
    get() = ViewModelProvider(requireActivity())[DiyUnlockViewModel::class.java]

/** A locked row tapped: it loads, and the finish screen runs its rewarded ad. */
class ItemClickHandler(private val d: DiyUnlockDialog) : (DiyUnlockItem) -> Unit {
    override fun invoke(item: DiyUnlockItem) {
        // The model comes from the activity's ViewModelProvider, so the dialog shares that
        // instance with the activity.
        val vm = d.sharedModel
        // Tapping does nothing on an unlocked or disabled row, or while an unlock is loading, so
        // only one unlock runs at a time.
        if (item.hasUnlocked || !item.enabledUnlock || vm.loading) return
        // When this check fails, the network error string goes out as an error event and no unlock
        // starts.
        if (!o_2.B(d.requireContext())) {
            vm.errorEvent.value = Event(R.string.connection_error_network)
            return
        }
        vm.unlock(item)
    }
}

class UnlockItemsHandler(private val d: DiyUnlockDialog) : (List<DiyUnlockItem>) -> Unit {
    override fun invoke(items: List<DiyUnlockItem>) {
        // With no adapter, nothing is submitted, but the unlock state is still updated.
        d.adapter?.submit(items)
        d.updateUnlockState()
    }
}

/** The rows show their loading state. */
class LoadingEventHandler(private val d: DiyUnlockDialog) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // The flag is not read: every row rebinds and shows its own item's hasLoading.
        d.adapter?.notifyDataSetChanged()
    }
}

class FlagEventHandler(private val d: DiyUnlockDialog) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) = d.updateUnlockState()
}

/** The theme is saved: the dialog closes. */
class StateEventHandler(private val d: DiyUnlockDialog) : (Unit) -> Unit {
    override fun invoke(state: Unit) {
        // The isAdded check skips the dismiss when the dialog is no longer attached.
        if (d.isAdded) d.dismissAllowingStateLoss()
    }
}

class ProgressEventHandler(private val d: DiyUnlockDialog) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        val panel = d.binding.proDownload
        // The percent goes unchanged into both the bar and the formatted text.
        panel.progressBar.progress = percent
        panel.percentText.text = d.getString(R.string.diy_save_theme_progress_percent, percent)
    }
}

class ErrorEventHandler(private val d: DiyUnlockDialog) : (Int) -> Unit {
    /**
     * The message is a string resource id, such as R.string.connection_error_network.
     */
    override fun invoke(message: Int) = Toast.makeText(d.requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** An unlock settled (type, success): the count and the rows follow. */
class UnlockCountEventHandler(private val d: DiyUnlockDialog) : (Pair<Int, Boolean>) -> Unit {
    /**
     * The pair is not read: the rows and the unlock state are worked out again from the current
     * data.
     */
    override fun invoke(result: Pair<Int, Boolean>) {
        d.adapter?.notifyDataSetChanged()
        d.updateUnlockState()
    }
}
