package app.wallpaper

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModelProvider

/** Result of the live-wallpaper picker opened by [fragment] (code 21): a set wallpaper dismisses the sheet with its result. */
class ResultHandler(private val fragment: WallpaperSetDialog, private val code: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (code == 21 && result.resultCode == Activity.RESULT_OK) {
            ViewModelProvider(fragment)[WallpaperSetViewModel::class.java].onLiveWallpaperSet()
        }
    }
}
