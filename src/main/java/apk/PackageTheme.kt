package apk

import android.content.Context
import android.graphics.drawable.Drawable
import theme.ThemeDownloadTask

/** A theme that comes as an installed app package; its picture is the package's icon. */
open class PackageTheme(private val context: Context, packageName: String, name: String) :
    ThemeDownloadTask(name, packageName) {
    override fun getDrawable(key: String): Drawable? =
        runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()
}
