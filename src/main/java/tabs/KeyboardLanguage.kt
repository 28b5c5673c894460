package tabs

import com.bralerix.plugin.manager.App
import prefs.PreferenceUtils
import java.util.Locale

/** The keyboard's language: [current] is the one chosen on the language screen, else the device's. */
class KeyboardLanguage private constructor() {
    val current: Locale?
        get() = PreferenceUtils.getPreferences(App.getContext()).getString("keyboard_language", null)?.let { Locale(it) }
            ?: Locale.getDefault()

    companion object {
        @JvmStatic
        val instance = KeyboardLanguage()
    }
}
