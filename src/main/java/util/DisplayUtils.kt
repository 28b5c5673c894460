/*
 * Converts dp to whole pixels and reads the screen width and height, either from a given context's
 * resources or from the system-wide display metrics. The members that take no context use the
 * system metrics, and the extra names and the top-level function all forward to the same two
 * conversions.
 */
package util

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Screen sizes and dp conversion. */
object DisplayUtils {
    @JvmStatic
    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /** Width / height, cached by its callers. */
    @JvmStatic
    var screenRatio = 0f

    @JvmStatic
    fun getScreenWidth(ctx: Context): Int = ctx.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(ctx: Context): Int = ctx.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenHeight(ctx: Context): Int = getScreenHeight(ctx)

    /**
     * The result is rounded to the nearest pixel: 10 dp at density 1.5 gives 15.
     */
    @JvmStatic
    fun dpToPx(ctx: Context, dp: Float): Int = (dp * ctx.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)
}

fun dpToPx(ctx: Context, dp: Float): Int = DisplayUtils.dpToPx(ctx, dp)
