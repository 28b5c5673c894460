/*
 * An extension on WallpaperViewModel that reconciles feed items with the repository's stored
 * wallpapers.
 */
package wallpaper.feed

import androidx.lifecycle.viewModelScope

import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.set

import kotlinx.coroutines.launch

import repository.WallpaperRepository

// Copies the stored state of each wallpaper into the feed items and publishes the changed positions.
fun WallpaperViewModel.syncState(items: List<Item>) {
    // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and it resumes on
    // the main thread that setValue needs.
    viewModelScope.launch {
        val localItems = WallpaperRepository.loadWallpapers()
        val updatePos = mutableListOf<Int>()

        items.forEachIndexed { index, element ->
            when (element) {
                is WallpaperItem -> {
                    val localWallpaper =
                        localItems.find { it.key == element.wallpaper.key } ?: return@forEachIndexed

                    val originWallpaper = element.wallpaper

                    if (originWallpaper.state != localWallpaper.state) {
                        // The state is updated in place on the existing object, so the adapter's
                        // list sees it. For example, differing items at indexes 2 and 5 publish
                        // [2, 5].
                        originWallpaper.state.set(localWallpaper.state)
                        updatePos.add(index)
                    }
                }

                else -> {
                }
            }
        }
        // This publishes even when the list is empty.
        wallpaperStates.setValue(updatePos)
    }
}
