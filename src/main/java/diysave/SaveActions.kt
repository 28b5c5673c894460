package diysave

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.diy.DiyUnlockRwState
import cache.DataCache
import com.bralerix.themecreator.startTimeoutSuspend
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.complete.model.DiyThemeState
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import event.Event
import kotlinx.coroutines.launch

// Observers of the finish screen (DiyThemeCompleteActivity).

/** The action button names what it will do as the unlock list changes. */
class UnlockItemsAction(private val a: DiyThemeCompleteActivity) : (List<DiyUnlockItem>) -> Unit {
    override fun invoke(items: List<DiyUnlockItem>) {
        val text = if (a.sharedViewModel.selectedIds.isEmpty()) R.string.unlock else R.string.custom_save
        a.realBinding?.btnAction?.setText(text)
    }
}

/** While saving, the progress shows in place of the action button. */
class LoadingAction(private val a: DiyThemeCompleteActivity) : (Boolean) -> Unit {
    override fun invoke(saving: Boolean) {
        val b = a.realBinding ?: return
        if (saving) {
            g_2.setGone(b.btnAction)
            g_2.setVisible(b.progressBar.root)
        } else g_2.setGone(b.progressBar.root)
    }
}

/** Save progress, on the screen and in the unlock dialog. */
class ProgressAction(private val a: DiyThemeCompleteActivity) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        a.realBinding?.progressBar?.downloadProgress?.progress = percent
        a.sharedViewModel.progressEvent.value = percent
    }
}

/** The saved flag only needs an observer; the screens read its value when they close. */
object FlagAction : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {}
}

val CloseHandler = FlagAction

/** Saved: the dialog closes, and so does the DIY flow (finish broadcast). */
class StateAction(private val a: DiyThemeCompleteActivity) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        if (!saved) return
        a.sharedViewModel.stateEvent.value = Unit
        a.finishWithResult()
    }
}

/** Nothing locked: the theme is saved at once; else the unlock button shows. */
class ThemeStateAction(private val a: DiyThemeCompleteActivity) : (DiyThemeState) -> Unit {
    override fun invoke(state: DiyThemeState) {
        if (state == DiyThemeState.UNLOCKED) a.sharedViewModel.saveEvent.value = Event(true) else a.showActionButton()
    }
}

/** The dialog's Apply: save. */
class CompleteAction(private val a: DiyThemeCompleteActivity) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) a.sharedViewModel.saveEvent.value = Event(true)
    }
}

/**
 * An item picked in the unlock dialog: the rewarded ad shows when it is ready; else it loads (the
 * ad listener shows it) and the timeout fallback starts.
 */
class ItemUnlockAction(private val a: DiyThemeCompleteActivity) : (DiyUnlockItem) -> Unit {
    override fun invoke(item: DiyUnlockItem) {
        if (DiyUnlockRwState.show(a)) return
        a.saveJob?.cancel()
        a.saveJob = a.lifecycleScope.launch { a.startTimeoutSuspend() }
    }
}

/**
 * Save: the whole theme when every part is unlocked (its picture is the preview keyboard, taken once
 * the preview is laid out); else only the free and unlocked parts, on the
 * part-save screen (part codes: 0 background, 1 button, 2 effect, 3 sound, 4 font).
 */
class SaveAction(private val a: DiyThemeCompleteActivity) : (Boolean) -> Unit {
    override fun invoke(save: Boolean) {
        val theme = a.theme ?: return
        if (!save || a.unlockViewModel.loadingData.value == true || a.unlockViewModel.close.value == true) return
        val vm = a.sharedViewModel
        if (vm.isAllUnlocked()) {
            theme.unlockedTypes = ""
            a.binding.keyboardView.doOnLayout { a.unlockViewModel.save(theme, a.binding.keyboardView.getViewBitmap()) }
            return
        }
        val locked = vm.unlockItems.value.orEmpty().map { it.type.toString() }
        theme.unlockedTypes = ((0..4).map { it.toString() }.filter { it !in locked } + vm.selectedIds).joinToString(",")
        DataCache.put("key_save_part", theme)
        a.startActivity(Intent(a, DiyPartSaveActivity::class.java))
    }
}

// Observers of the part-save screen (DiyPartSaveActivity).

class SaveStateHandler(private val a: DiyPartSaveActivity) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        if (saved) a.showContent()
    }
}

class ErrorHandler(private val a: DiyPartSaveActivity) : (Int) -> Unit {
    override fun invoke(message: Int) = Toast.makeText(a, message, Toast.LENGTH_SHORT).show()
}

/** While saving, the progress shows in place of the save button. */
class UnlockStateHandler(private val a: DiyPartSaveActivity) : (Boolean) -> Unit {
    override fun invoke(saving: Boolean) {
        val b = a.realBinding ?: return
        b.progressBar.root.visibility = if (saving) View.VISIBLE else View.GONE
        b.btnSaveNow.visibility = if (saving) View.GONE else View.VISIBLE
    }
}

class ProgressHandler(private val a: DiyPartSaveActivity) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        a.realBinding?.progressBar?.downloadProgress?.progress = percent
    }
}
