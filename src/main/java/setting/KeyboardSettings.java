/*
 * Reads and writes keyboard layout modes and the key sound volume through Prefs; the volume is
 * stored as an integer in thousandths, so precision beyond three decimals is lost.
 */
package setting;

import com.android.inputmethod.latin.LatinIME;

import prefs.Prefs;

/**
 * The keyboard's settings kept in the app settings: split and one-hand modes, and the key sound volume
 * (0..1, -1 when never set).
 */
public final class KeyboardSettings {
    private static final String KEY_SPLIT = "keyboard_split_mode";
    private static final String KEY_ONE_HAND = "keyboard_one_hand_mode";
    private static final String KEY_VOLUME = "key_sound_volume";

    public static boolean isLargeScreen() {
        // Needs LatinIME.instance to be set; true when the smallest screen width is 600dp or more.
        return LatinIME.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isOneHandMode() {
        return Prefs.getBoolean(KEY_ONE_HAND, false);
    }

    public static void setOneHandMode(Boolean on) {
        Prefs.putBoolean(KEY_ONE_HAND, on);
    }

    public boolean isSplitMode() {
        return Prefs.getBoolean(KEY_SPLIT, false);
    }

    public void setSplitMode(boolean on) {
        Prefs.putBoolean(KEY_SPLIT, on);
    }

    public float getSoundVolume() {
        int volume = Prefs.getInt(KEY_VOLUME, -1);
        // Example: a stored 457 reads as 0.457; a missing or negative stored value reads as -1.
        return volume < 0 ? -1f : volume / 1000f;
    }

    public void setSoundVolume(float volume) {
        Prefs.putInt(KEY_VOLUME, Math.round(volume * 1000));
    }
}
