package named

import android.graphics.drawable.Drawable
import theme.ThemeDownloadTask
import java.io.File

/**
 * A theme made with the theme maker, known by its name: [preview] is the picture of its keyboard,
 * [background] the picture the keys are drawn over.
 */
class NamedTheme(name: String, private val preview: File, private val background: File) : ThemeDownloadTask(name, name) {
    override fun getDrawable(key: String): Drawable? =
        Drawable.createFromPath((if (key == KEY_BACKGROUND) background else preview).path)
}
