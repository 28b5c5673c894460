/*
 * Holds the manager page's wallpaper list and an empty flag as LiveData. It loads both from
 * WallpaperRepository on viewModelScope, and it removes entries from the local list before
 * deleting them from the repository in ApplicationScope.
 */
package wallpapermanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.data.model.wallpaper.toManagerItems
import kotlinx.coroutines.launch
import repository.WallpaperRepository
import scope.ApplicationScope

class WallpaperManagerViewModel : ViewModel() {
    private val mutableWallpapers = MutableLiveData<List<WallpaperManagerItem>>()
    val wallpapers: LiveData<List<WallpaperManagerItem>>
        get() = mutableWallpapers

    private val emptyState = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean>
        get() = emptyState

    fun fetchWallpapers() {
        viewModelScope.launch {
            val wallpapers = WallpaperRepository.fetchAll()
            // An empty result empties the grid too, and isEmpty reports it.
            mutableWallpapers.value = wallpapers.toManagerItems()
            emptyState.value = wallpapers.isEmpty()
        }
    }

    /**
     * Matches by key, so every entry sharing that key is dropped. The list and empty flag update
     * at once, while the repository delete runs in ApplicationScope rather than viewModelScope.
     * Before any fetch has published a list, nothing is removed.
     */
    fun removeWallpaper(wallpaper: Wallpaper) {
        val value = mutableWallpapers.value
        if (value != null) {
            val list = value.toMutableList()
            list.removeAll { it.wallpaper.key == wallpaper.key }
            mutableWallpapers.value = list
            emptyState.value = list.isEmpty()
            ApplicationScope.launch { WallpaperRepository.removeWallpaper(wallpaper) }
        }
    }
}
