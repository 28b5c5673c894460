/*
 * Reads, writes and removes single string entries in the preferences that PreferenceUtils returns
 * for a context. Writes use apply, so they are saved asynchronously.
 */
package utils

import android.content.Context
import prefs.PreferenceUtils

/** Context-taking access to the app's preferences. */
object LocalStore {
    /**
     * Null when the key is absent.
     */
    @JvmStatic
    fun getString(ctx: Context, key: String): String? = PreferenceUtils.getPreferences(ctx).getString(key, null)

    @JvmStatic
    fun putString(ctx: Context, key: String, value: String?) =
        PreferenceUtils.getPreferences(ctx).edit().putString(key, value).apply()

    @JvmStatic
    fun remove(ctx: Context, key: String) = PreferenceUtils.getPreferences(ctx).edit().remove(key).apply()
}
