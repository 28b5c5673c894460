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
import theme.HomePageManager
import java.io.File

/**
 * Saves a DIY theme as an installed keyboard theme (its picture in the themes folder, named
 * diy_<time>) and applies it. [loadingData] is true while saving, [progress] runs 0..100,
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
        val picture = snapshot ?: if (parts.isEmpty() || "0" in parts) {
            theme.adjustImageBitmap ?: theme.imageBitmap ?: theme.defaultImageBitmap
        } else theme.defaultImageBitmap
        val dir = File(getApplication<Application>().filesDir, "themes")
        viewModelScope.launch {
            val name = withContext(Dispatchers.IO) {
                runCatching {
                    val name = "diy_${System.currentTimeMillis()}"
                    dir.mkdirs()
                    File(dir, "$name.png").outputStream().use { picture!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    name
                }.getOrNull()
            }
            loadingData.value = false
            if (name == null) {
                error.value = R.string.diy_save_theme_failed
                return@launch
            }
            progress.value = 100
            HomePageManager.Holder.INSTANCE.run { getLocalTheme(name)?.let { applyTheme(it) } }
            theme.theme?.isSaved = true
            close.value = true
            saveState.value = true
        }
    }
}
