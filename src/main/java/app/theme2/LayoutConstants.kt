/*
 * Holds pixel margins converted from 8 and 12 dp and an accent color, all computed once when the
 * object is first used.
 */
package app.theme2

import androidx.core.content.ContextCompat
import com.ikeyboard.theme.black.pink.simple.R
import util.DisplayUtils
import core.AppHolder

object LayoutConstants {
    val marginSmall = DisplayUtils.dpToPx(8f)
    val marginLarge = DisplayUtils.dpToPx(12f)
    val accentColor = ContextCompat.getColor(AppHolder.getInstance().getContext(), R.color.keyboard_theme_row_accent_color)
}
