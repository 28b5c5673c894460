package feedback;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.bralerix.sound.ui.SoundContentViewModel;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import core.AppHolder;
import setting.KeyboardSettings;
import sound.SoundCache;

/**
 * The feedback of a key press: the key sound in use (the last one picked on the DIY sound page or
 * enabled on the store's Sound page, once its file is on the device) at the stored volume (half
 * when never set); the system's key click when none is in use.
 */
public final class KeyFeedback {
    private static final KeyFeedback INSTANCE = new KeyFeedback();

    /** Loaded sounds by file path; a sound plays once loaded (the first press) or at once after that. */
    private final Map<String, Integer> loaded = new HashMap<>();
    private SoundPool pool;
    private float pendingVolume;

    public static KeyFeedback getInstance() {
        return INSTANCE;
    }

    public void playClick() {
        Context context = AppHolder.getInstance().getContext();
        Sound sound = SoundCache.instance().getCurrent();
        File file = sound == null ? null : SoundContentViewModel.Companion.soundFile(context, sound);
        if (file == null || !file.isFile()) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audio.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            return;
        }
        float volume = new KeyboardSettings().getSoundVolume();
        if (volume < 0) volume = 0.5f;
        if (pool == null) {
            pool = new SoundPool.Builder().setMaxStreams(4).build();
            pool.setOnLoadCompleteListener((p, id, status) -> {
                if (status == 0) p.play(id, pendingVolume, pendingVolume, 1, 0, 1f);
            });
        }
        Integer id = loaded.get(file.getPath());
        if (id == null) {
            pendingVolume = volume;
            loaded.put(file.getPath(), pool.load(file.getPath(), 1));
        } else {
            pool.play(id, volume, volume, 1, 0, 1f);
        }
    }
}
