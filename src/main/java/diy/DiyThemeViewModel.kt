package diy

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.model.CustomTheme2
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import core.AppHolder
import event.Event

/**
 * The theme being made in the DIY maker, shared by the create screen and its preview. The change
 * streams tell the preview what to redraw; previewMode follows the tab (0 background, 1 button,
 * 2 effect, 3 sound) and picks the slider the preview shows. [events] carry the screen's
 * actions (EVENT_*), which diycreate.ActivityEventHandler carries out.
 */
class DiyThemeViewModel : ViewModel() {
    val customTheme = CustomTheme2()
    val completeTheme = DiyCompleteTheme().also {
        it.theme = customTheme
        it.defaultImageBitmap = decode(Uri.parse(DEFAULT_BACKGROUND)) // what a locked background leaves
    }
    val lockGroup get() = completeTheme.lockGroup
    var currentTab = 0
    val previewMode: Int get() = currentTab
    var isDirty = false
    var sourceBackground: Bitmap? = null
    val keyboardBackground = MutableLiveData<Bitmap?>()
    val keyBorderOpacityChanged = MutableLiveData<Boolean>()
    val textColorChanged = MutableLiveData<Boolean>()
    val keyBorderStyleChanged = MutableLiveData<Boolean>()
    val buttonEffectChanged = MutableLiveData<Boolean>()
    /** A changed theme redraws the key borders with their opacity (and the opacity slider). */
    val themeModified get() = keyBorderOpacityChanged
    /** A new button redraws the key borders and their opacity slider; a new effect restarts its preview. */
    val buttonChanged get() = keyBorderOpacityChanged
    val effectChanged get() = buttonEffectChanged
    private val eventData = MutableLiveData(Event(EVENT_READY))
    val events: LiveData<Event<Int>> = eventData
    var backgroundUrl = ""

    /** New background image: shown blurred by the theme's blur. */
    fun setBackground(bitmap: Bitmap?) {
        sourceBackground = bitmap
        keyboardBackground.value = blurred(bitmap, customTheme.blur).also { completeTheme.adjustImageBitmap = it }
    }

    /**
     * A picked background: [uri] is decoded (a file, content or file:///android_asset/ Uri) and,
     * with [updateTheme], shown. A pick the user made ([hasPreview]) marks the theme changed and
     * opens the preview; an automatic first pick does not. An unreadable image changes nothing.
     */
    fun applyBackground(uri: Uri?, downloadUrl: String, updateTheme: Boolean, hasPreview: Boolean, lock: Lock) {
        val bitmap = uri?.let { decode(it) } ?: return
        lockGroup.bgLock = lock
        completeTheme.imageBitmap = bitmap
        backgroundUrl = downloadUrl
        if (updateTheme) setBackground(bitmap)
        if (hasPreview) {
            customTheme.isSaved = false
            isDirty = true
            eventData.value = Event(EVENT_SHOW_PREVIEW)
        }
        refresh()
    }

    /** Tells the preview that the theme changed. */
    fun refresh() {
        themeModified.value = true
    }

    fun post(event: Int) {
        eventData.value = Event(event)
    }

    private fun decode(uri: Uri): Bitmap? = try {
        val context = AppHolder.getInstance().context
        val path = uri.path ?: ""
        val input = if (uri.scheme == "file" && path.startsWith("/android_asset/")) {
            context.assets.open(path.removePrefix("/android_asset/"))
        } else {
            context.contentResolver.openInputStream(uri)
        }
        input?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /** Blur 1 shows the image as it is; a larger blur scales it down by that factor and back up. */
    fun applyBlur(blur: Float) {
        if (customTheme.blur == blur) return
        customTheme.blur = blur
        customTheme.isSaved = false
        isDirty = true
        keyboardBackground.value = blurred(sourceBackground, blur).also { completeTheme.adjustImageBitmap = it }
        themeModified.value = true
    }

    private fun blurred(bitmap: Bitmap?, blur: Float): Bitmap? {
        if (bitmap == null || blur <= 1f) return bitmap
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width / blur).toInt()), maxOf(1, (bitmap.height / blur).toInt()), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    companion object {
        const val DEFAULT_BACKGROUND = "file:///android_asset/images/theme/custom_background_1.webp"
        const val EVENT_READY = 0
        const val EVENT_SHOW_PREVIEW = 1
        const val EVENT_HIDE_PREVIEW = 2
        const val EVENT_ACTION_COMPLETE = 3
    }
}
