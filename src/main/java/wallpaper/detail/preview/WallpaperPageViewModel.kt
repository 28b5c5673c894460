/*
 * Loads one detail page's wallpaper and feeds it to the view. queryWallpaper fetches the wallpaper
 * by key while switching the loading and error flags, takes over the state of a matching stored
 * wallpaper and then publishes it. loadInternalWallpaper publishes the wallpaper already set,
 * without a request. publish sets the update, content and action-state LiveData together, and the
 * track methods tag analytics events with the key and the page name.
 */
package wallpaper.detail.preview

import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperContent
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.data.model.wallpaper.set
import data.source.remote.ContentRemoteDataSource
import repository.WallpaperRepository

/** One detail page: loads its wallpaper and gives the button to show (1 set, 2 unlock, 4 set after unlock). */
class WallpaperPageViewModel : ViewModel() {
    var wallpaper: Wallpaper? = null
    val currentWallpaper = MutableLiveData<Wallpaper>()
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingData
    private val errorData = MutableLiveData<Boolean>()
    val errorVisible: LiveData<Boolean> get() = errorData
    val wallpaperUpdates = MutableLiveData<Wallpaper>()
    val content = MutableLiveData<WallpaperContent>()
    val actionState = MutableLiveData<Int>()
    val unlockState: LiveData<Int> get() = actionState

    fun loadInternalWallpaper() {
        wallpaper?.let { publish(it) }
    }

    suspend fun queryWallpaper(w: Wallpaper) {
        // Reset first so that an earlier failure isn't left showing during the new request.
        errorData.value = false
        loadingData.value = true
        val loaded = ContentRemoteDataSource.getWallpaper(w.key)
        loadingData.value = false
        if (loaded == null) {
            errorData.value = true
            return
        }
        // A stored wallpaper equal to the fetched one has its state set onto the fetched copy, so
        // the kept state carries over.
        WallpaperRepository.loadWallpapers().find { it == loaded }?.let { loaded.state.set(it.state) }
        wallpaper = loaded
        publish(loaded)
    }

    private fun publish(w: Wallpaper) {
        wallpaperUpdates.value = w
        content.value = w.content
        // Only 1 or 2 come from here: 2 when the wallpaper is locked, else 1.
        actionState.value = if (w.isLocked()) 2 else 1
    }

    fun trackClick(args: Bundle?, action: String) = track(args, "click", action)
    fun trackEvent(args: Bundle?, action: String) = track(args, "event", action)
    fun trackShow(args: Bundle?, action: String) = track(args, "find_more", action)

    /**
     * A missing key or page name is sent as an empty string.
     */
    private fun track(args: Bundle?, kind: String, action: String) = Analytics.send(
        "wallpaper_detail_$kind", action, mapOf("key" to (wallpaper?.key ?: ""), "page_name" to (args?.getString("page_name") ?: ""))
    )
}
