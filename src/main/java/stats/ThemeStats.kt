package stats

import android.content.Context
import java.io.File

object ThemeStats {
    /** How many themes were downloaded on this device. */
    fun getCount(ctx: Context): Int = File(ctx.filesDir, "themes").list { _, n -> n.endsWith(".png") }?.size ?: 0
}
