/*
 * Sets the chosen wallpaper off the main thread: static types are applied here, while types 1 to 3
 * only emit an event asking for their live picker. Any success, direct or via onLiveWallpaperSet,
 * saves the wallpaper with state 1 and posts the applied flag.
 */
package app.wallpaper

import analytics.Analytics
import android.app.Application
import android.app.WallpaperManager
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.WallpaperRepository
import wallpaper.LiveWallpaperFile
import wallpaper.WallpaperUtils

/** State of the "set as wallpaper" sheet: sets a static image, or asks for the live-wallpaper picker. */
class WallpaperSetViewModel(application: Application) : AndroidViewModel(application) {
    var wallpaper: Wallpaper? = null
    private val applyingData = MutableLiveData(false)
    val applying: LiveData<Boolean> = applyingData
    val resultWhich = MutableLiveData<Event<Int>>()
    val parallaxEvent = MutableLiveData<Event<Unit>>()
    val gravityEvent = MutableLiveData<Event<Unit>>()
    val videoEvent = MutableLiveData<Event<Unit>>()

    /** [which]: FLAG_SYSTEM, FLAG_LOCK or null for both; a live wallpaper (type 1..3) goes to the picker. */
    fun applyType(which: Int?) {
        val wp = wallpaper ?: return
        val context = getApplication<Application>()
        applyingData.value = true
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) {
                val file = LiveWallpaperFile.download(context, wp) ?: return@withContext false
                // Types 1..3 count as done once downloaded; others succeed only if applyWallpaper
                // returns true. A null download returns false from this block.
                wp.type in 1..3 || WallpaperUtils.applyWallpaper(context, file, which)
            }
            applyingData.value = false
            // On failure only applying goes back to false; no event is posted.
            if (!ok) return@launch
            // For a static wallpaper, which of null (both screens) is passed on as -1.
            when (wp.type) {
                1 -> videoEvent.value = Event(Unit)
                2 -> parallaxEvent.value = Event(Unit)
                3 -> gravityEvent.value = Event(Unit)
                else -> onApplied(which ?: -1)
            }
        }
    }

    /** The picker set the live wallpaper (home screen). */
    fun onLiveWallpaperSet() = onApplied(WallpaperManager.FLAG_SYSTEM)

    private fun onApplied(which: Int) {
        val wp = wallpaper ?: return
        // The state is set before saving so the stored copy carries it; the result is posted only
        // after saveWallpaper returns.
        wp.state = State(1)
        viewModelScope.launch {
            WallpaperRepository.saveWallpaper(wp)
            resultWhich.value = Event(which)
        }
    }

    fun trackEvent(args: Bundle?, action: String, target: String?) {
        // A missing key or page name is sent as an empty string; target is added only when given.
        val params = mutableMapOf("key" to (wallpaper?.key ?: ""), "page_name" to (args?.getString("page_name") ?: ""))
        if (target != null) params["target"] = target
        Analytics.send("wallpaper_set", action, params)
    }
}
