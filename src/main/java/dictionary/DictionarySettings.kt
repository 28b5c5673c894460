package dictionary

import android.provider.UserDictionary
import com.bralerix.plugin.manager.App

/** The user dictionary: [state] is the number of words in it (-1 when it cannot be read). */
object DictionarySettings {
    @JvmStatic
    val state: Int
        get() = try {
            App.getContext().contentResolver.query(UserDictionary.Words.CONTENT_URI, arrayOf(UserDictionary.Words._ID), null, null, null)
                ?.use { it.count } ?: -1
        } catch (e: Exception) {
            -1
        }
}
