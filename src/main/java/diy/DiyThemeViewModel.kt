package diy

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.model.CustomTheme2

/**
 * The theme being made in the DIY maker, shared by the create screen and its preview. The change
 * streams tell the preview what to redraw; previewMode follows the tab (0 background, 1 button,
 * 2 effect, 3 sound) and picks the slider the preview shows.
 */
class DiyThemeViewModel : ViewModel() {
    val customTheme = CustomTheme2()
    var currentTab = 0
    val previewMode: Int get() = currentTab
    var isDirty = false
    var sourceBackground: Bitmap? = null
    val keyboardBackground = MutableLiveData<Bitmap?>()
    val keyBorderOpacityChanged = MutableLiveData<Boolean>()
    val textColorChanged = MutableLiveData<Boolean>()
    val keyBorderStyleChanged = MutableLiveData<Boolean>()
    val buttonEffectChanged = MutableLiveData<Boolean>()
    val themeModified = MutableLiveData<Boolean>()

    /** New background image: shown blurred by the theme's blur. */
    fun setBackground(bitmap: Bitmap?) {
        sourceBackground = bitmap
        keyboardBackground.value = blurred(bitmap, customTheme.blur)
    }

    /** Blur 1 shows the image as it is; a larger blur scales it down by that factor and back up. */
    fun applyBlur(blur: Float) {
        if (customTheme.blur == blur) return
        customTheme.blur = blur
        customTheme.isSaved = false
        isDirty = true
        keyboardBackground.value = blurred(sourceBackground, blur)
        themeModified.value = true
    }

    private fun blurred(bitmap: Bitmap?, blur: Float): Bitmap? {
        if (bitmap == null || blur <= 1f) return bitmap
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width / blur).toInt()), maxOf(1, (bitmap.height / blur).toInt()), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
