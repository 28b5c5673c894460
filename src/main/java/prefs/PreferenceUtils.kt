package prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The one SharedPreferences file that every preference helper reads and writes. */
object PreferenceUtils {
    @JvmStatic
    fun getPreferences(ctx: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx)
}
