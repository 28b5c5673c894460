package setting;

import com.android.inputmethod.latin.LatinIME;

import prefs.Prefs;

/** The keyboard's layout settings: split and one-hand modes, kept in the app settings. */
public final class KeyboardSettings {
    private static final String KEY_SPLIT = "keyboard_split_mode";
    private static final String KEY_ONE_HAND = "keyboard_one_hand_mode";

    public static boolean isLargeScreen() {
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
}
