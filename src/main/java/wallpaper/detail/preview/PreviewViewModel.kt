/*
 * Orders the tilt guide and the preview animation signal for one wallpaper. prepareGuide records
 * whether the guide is needed, and onOrientationSettled then shows the guide at most once per
 * preparation or fires the animation signal straight away. dismissGuide hides the guide and then
 * fires that signal.
 */
package wallpaper.detail.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bralerix.data.model.wallpaper.Wallpaper
import event.Event

/** The tilt guide of a 4D or gravity wallpaper, then the "find more" hint. */
class PreviewViewModel : ViewModel() {
    var entryFrom: Int? = null
    var wallpaper: Wallpaper? = null
    var guideShowing = false
    private var guideNeeded = false
    val guideVisibleEvent = MutableLiveData<Event<Boolean>>()
    val guideVisible: LiveData<Event<Boolean>> get() = guideVisibleEvent
    val showAnimation = MutableLiveData<Event<Any>>()
    @JvmField var loading = false
    @JvmField val loadingEvent = MutableLiveData<Event<Boolean>>()

    /** Prepares the page's wallpaper again (the retry of a failed load). */
    fun reload() {
        wallpaper?.let { viewModelScope.launch { prepareGuide(it) } }
    }

    /**
     * Types 2 and 3 need the guide; any other type clears an earlier need.
     */
    suspend fun prepareGuide(w: Wallpaper) {
        guideNeeded = w.type == 2 || w.type == 3
    }

    fun onOrientationSettled() {
        if (!guideNeeded) return onGuideHidden()
        // Cleared so that a later settle goes straight to the animation signal.
        guideNeeded = false
        guideShowing = true
        guideVisibleEvent.value = Event(true)
    }

    fun dismissGuide() {
        guideShowing = false
        guideVisibleEvent.value = Event(false)
        onGuideHidden()
    }

    fun onGuideHidden() {
        showAnimation.value = Event(Unit)
    }
}
