package setting

import prefs.Prefs
import kotlin.math.roundToInt

/** Keyboard settings kept in the app preferences; the key sound volume is 0..1, -1 when never set. */
class KeyboardSettings {
    fun getSoundVolume(): Float = Prefs.getInt(KEY_VOLUME, -1).let { if (it < 0) -1f else it / 1000f }

    fun setSoundVolume(volume: Float) = Prefs.putInt(KEY_VOLUME, (volume * 1000).roundToInt())

    private companion object { const val KEY_VOLUME = "key_sound_volume" }
}
