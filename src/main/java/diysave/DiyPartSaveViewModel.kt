package diysave

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.ThemeManager
import java.io.File

/**
 * Saves a DIY theme as a DIY theme of [ThemeManager] (its keyboard picture and background in
 * diy/<time>) and applies it. [loadingData] is true while saving, [progress] runs 0..100,
 * [saveState] and [close] turn true once saved, [error] gets a message on failure.
 */
class DiyPartSaveViewModel(app: Application) : AndroidViewModel(app) {
    val loadingData = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val saveState = MutableLiveData<Boolean>()
    val close = MutableLiveData<Boolean>()
    val error = MutableLiveData<Int>()

    /**
     * [snapshot] is the preview of what is saved; without one the background stands for it: the
     * chosen one when part "0" is unlocked (or no part list is given), else the default.
     */
    fun save(theme: DiyCompleteTheme, snapshot: Bitmap?) {
        if (loadingData.value == true) return
        loadingData.value = true
        progress.value = 0
        val parts = theme.unlockedTypes.split(",").filter { it.isNotEmpty() }
        val background = if (parts.isEmpty() || "0" in parts) {
            theme.adjustImageBitmap ?: theme.imageBitmap ?: theme.defaultImageBitmap
        } else theme.defaultImageBitmap
        val dir = File(getApplication<Application>().filesDir, "diy/${System.currentTimeMillis()}")
        val themes = ThemeManager.Holder.INSTANCE // had before the files are written: a first start would find the theme itself
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    dir.mkdirs()
                    mapOf("preview" to (snapshot ?: background), "background" to background).forEach { (name, picture) ->
                        File(dir, "$name.png").outputStream().use { picture!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                }.isSuccess
            }
            loadingData.value = false
            if (!saved) {
                error.value = R.string.diy_save_theme_failed
                return@launch
            }
            progress.value = 100
            themes.applyTheme(themes.addDiyTheme(dir))
            theme.theme?.isSaved = true
            close.value = true
            saveState.value = true
        }
    }
}
