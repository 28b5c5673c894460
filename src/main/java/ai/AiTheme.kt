package ai

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import apk.PackageTheme
import com.ikeyboard.theme.black.pink.simple.R

/** The theme this app itself carries (its own package). */
class AiTheme(private val context: Context, name: String) : PackageTheme(context, context.packageName, name) {
    override fun getDrawable(key: String): Drawable? = ContextCompat.getDrawable(context, R.drawable.keyboard_preview)
}
