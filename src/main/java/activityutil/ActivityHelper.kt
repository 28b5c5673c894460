package activityutil

import android.app.Activity

/** Tells the screen that opened a DIY save screen that a theme was saved (its result is OK). */
object ActivityHelper {
    @JvmStatic
    fun refresh(activity: Activity) = activity.setResult(Activity.RESULT_OK)
}
