/*
 * Each getter and setter fetches the preferences again through the app context. Every write uses
 * apply, so memory is updated at once and the disk write happens in the background.
 */
package prefs

import android.content.SharedPreferences
import com.bralerix.plugin.manager.App

/** The app's key/value settings, kept in the default SharedPreferences (see [PreferenceUtils]). */
object Prefs {
    /**
     * This is a getter, not a stored field, so the object holds no SharedPreferences reference.
     */
    private val prefs: SharedPreferences
        get() = PreferenceUtils.getPreferences(App.getContext())

    @JvmStatic fun getString(key: String, def: String?): String? = prefs.getString(key, def)
    @JvmStatic fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)
    @JvmStatic fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)
    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
    @JvmStatic fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun remove(key: String) = prefs.edit().remove(key).apply()

    /** Stores each Boolean, Int, Long, Float or String value of [map]; other values are stored as text. */
    @JvmStatic
    fun putAll(map: Map<String, Any?>) {
        val e = prefs.edit()
        for ((k, v) in map) when (v) {
            // A null value removes the key instead of storing anything.
            null -> e.remove(k)
            is Boolean -> e.putBoolean(k, v)
            is Int -> e.putInt(k, v)
            is Long -> e.putLong(k, v)
            is Float -> e.putFloat(k, v)
            else -> e.putString(k, v.toString())
        }
        // One apply covers the whole map, so all its entries land in a single edit.
        e.apply()
    }
}
