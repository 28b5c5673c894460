/*
 * Holds the LiveData of changed feed positions; states is the same object as wallpaperStates.
 */
package wallpaper.feed

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class WallpaperViewModel(application: Application) : AndroidViewModel(application) {
    val wallpaperStates = MutableLiveData<List<Int>>()
    val states = wallpaperStates
}
