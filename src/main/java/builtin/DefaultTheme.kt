package builtin

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import theme.ThemeDownloadTask

/** A built-in plain theme, known by its name; its keys sit on [color]. */
class DefaultTheme(name: String, val color: Int) : ThemeDownloadTask(name, name) {
    override fun getDrawable(key: String): Drawable = ColorDrawable(color)
}
