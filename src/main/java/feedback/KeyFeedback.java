package feedback;

import android.content.Context;
import android.media.AudioManager;

import core.AppHolder;

/** The feedback of a key press: the system's key click sound. */
public final class KeyFeedback {
    private static final KeyFeedback INSTANCE = new KeyFeedback();

    public static KeyFeedback getInstance() {
        return INSTANCE;
    }

    public void playClick() {
        AudioManager audio = (AudioManager) AppHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
    }
}
