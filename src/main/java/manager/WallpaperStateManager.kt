/*
 * Marks a wallpaper applied in memory at once, then saves it in a coroutine that the caller does
 * not wait for.
 */
package manager

import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import repository.WallpaperRepository
import scope.ApplicationScope
import kotlinx.coroutines.launch

/** Keeps the unlocked / applied state of wallpapers. */
object WallpaperStateManager {
    fun markApplied(w: Wallpaper) {
        w.state = State(1)
        ApplicationScope.launch { WallpaperRepository.saveWallpaper(w) }
    }
}
