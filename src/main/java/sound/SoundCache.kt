package sound

import com.kika.kikaguide.moduleBussiness.sound.model.Sound

/** The key sounds picked in this run, latest last, one per key (at most 20). */
class SoundCache private constructor() {
    val sounds = LinkedHashMap<String?, Sound>()

    fun add(sound: Sound) {
        sounds.remove(sound.key)
        sounds[sound.key] = sound
        if (sounds.size > 20) sounds.remove(sounds.keys.first())
    }

    companion object {
        private val INSTANCE = SoundCache()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
