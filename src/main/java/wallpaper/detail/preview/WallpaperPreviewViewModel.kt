package wallpaper.detail.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper

/** The wallpapers of the detail pager and the one to show first. */
class WallpaperPreviewViewModel : ViewModel() {
    val wallpaperList = MutableLiveData<ArrayList<Wallpaper>>()
    val wallpapers: LiveData<ArrayList<Wallpaper>> get() = wallpaperList
    var currentIndex = 0
}
