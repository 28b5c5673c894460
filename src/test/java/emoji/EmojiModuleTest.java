/*
 * Starts the LatinIME service twice through ImeHost. It checks that the first start sets the emoji
 * module up and that the second start leaves the captured object in place. It then checks that the
 * GIF API mode flag is saved, and that resetPreferences clears both that flag and the egg show
 * count, in memory and in Prefs.
 */
package emoji;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import com.android.inputmethod.latin.LatinIME;

import keyboard.ImeHost;
import prefs.Prefs;

/** The emoji module as the keyboard creates it: set up once; its flags saved and reset. */
@RunWith(RobolectricTestRunner.class)
public class EmojiModuleTest {
    @Test
    public void keyboardSetsTheModuleUpOnceAndItsFlagsAreSavedAndReset() {
        ServiceController<LatinIME> first = ImeHost.start();
        assertTrue(EmojiModule.stats.a);
        // Compared by identity after a second start and destroy; a fresh setup on the second start
        // would fail the assertSame.
        Object observer = da.i_2.b().d;
        first.destroy();
        ImeHost.start().destroy();
        assertSame(observer, da.i_2.b().d);

        EmojiModule.markGifApiModeChanged();
        assertTrue(Prefs.getBoolean("pref_emoji_gif_api_mode_changed", false));
        EmojiModule.eggShowCount = 3;
        EmojiModule.resetPreferences();
        assertFalse(EmojiModule.gifApiModeChanged);
        assertEquals(0, EmojiModule.eggShowCount);
        // The defaults passed (true and -1) are the opposite of the expected values, so these
        // checks pass only if the reset wrote false and 0.
        assertFalse(Prefs.getBoolean("pref_emoji_gif_api_mode_changed", true));
        assertEquals(0, Prefs.getInt("pref_emoji_egg_show_count", -1));
    }
}
