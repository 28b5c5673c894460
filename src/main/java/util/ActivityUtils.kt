package util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import analytics.Analytics
import router.TabRouter

/** Window and status bar set-up shared by the activities. */
object ActivityUtils {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    @JvmStatic
    fun applyThemeColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    /** A white status bar with dark icons. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        setStatusBarColor(activity, Color.WHITE)
        if (Build.VERSION.SDK_INT >= 23) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @JvmStatic
    fun setup(activity: Activity) = setLightStatusBar(activity)

    @JvmStatic
    fun setupStatusBar(activity: Activity) = setLightStatusBar(activity)

    /** Content drawn behind a transparent status bar (the layout supplies its own status bar space). */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        setStatusBarColor(activity, Color.TRANSPARENT)
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** The main page's launch step once privacy is settled: the pages learn the user's consent (settings then offers its privacy options). */
    @JvmStatic
    fun handleLaunchDialogs(activity: Activity) = TabRouter.updateConsent(Analytics.isAgree)
}
