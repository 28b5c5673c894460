package externaltheme

import android.graphics.drawable.Drawable
import theme.ThemeDownloadTask
import java.io.File

/** A theme downloaded from the content server: its keyboard picture is [file]. */
class ExternalTheme(packageName: String, name: String, val url: String, val file: File) :
    ThemeDownloadTask(name, packageName) {
    override fun getDrawable(key: String): Drawable? =
        if (file.exists()) Drawable.createFromPath(file.path) else null
}
