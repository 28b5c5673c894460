package named

import android.graphics.drawable.Drawable
import theme.ThemeDownloadTask

/** A theme known by name only (saved by the theme maker): its picture is given. */
class NamedTheme(name: String, private val picture: Drawable?) : ThemeDownloadTask(name, name) {
    override fun getDrawable(key: String): Drawable? = picture
}
