package sound

import com.kika.kikaguide.moduleBussiness.sound.model.Sound

/** The key sounds picked in this run, by key; the last one picked is the one in use. */
class SoundCache private constructor() {
    private val sounds = LinkedHashMap<String?, Sound>()

    val current: Sound? get() = sounds.values.lastOrNull()

    fun add(sound: Sound) {
        sounds.remove(sound.key)
        sounds[sound.key] = sound
    }

    companion object {
        private val INSTANCE = SoundCache()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
