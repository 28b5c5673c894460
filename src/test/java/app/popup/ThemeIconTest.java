/*
 * Drives the keyboard's theme entry icon inside an input method service hosted by Robolectric.
 * After the prompt delay, the icon's animator shows a popup that reuses the icon's drawable and
 * counts the showing in Prefs, then closes once the ripple ends. A click on the entry then hides
 * the input view, opens the menu board and starts EntryActivity with MORE_APPS, which forwards the
 * flag to SplashActivity.
 */
package app.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ui.entry.EntryActivity;
import com.ikeyboard.theme.black.pink.simple.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import bl.SplashActivity;
import board.BoardManager;
import boardtype.BoardType;
import keyboard.ImeHost;
import prefs.Prefs;
import source.EntrySource;

/** The theme icon of the keyboard's entry bar: ripple popup on the keyboard prompt, click opens the app. */
@RunWith(RobolectricTestRunner.class)
public class ThemeIconTest {
    /**
     * Started once per test instance, since JUnit creates a new instance for each test, and
     * destroyed in stop so no service outlives its test.
     */
    private final ServiceController<LatinIME> controller = ImeHost.start();

    @After
    public void stop() {
        controller.destroy();
    }

    /**
     * Advances the main looper's virtual clock, running posted work due within ms, so delays pass
     * without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void promptPlaysTheRippleAndAClickOpensTheAppWithMoreApps() {
        ThemeIconEntry entry = controller.get().inputViewHolder.themeEntry;
        // 300 ms past the prompt delay gives the posted prompt time to run before the popup is
        // inspected.
        idle(LatinIME.PROMPT_DELAY_MS + 300);
        // The popup is shown over the icon with the icon's picture; it closes once the ripple has run.
        PopupWindow popup = entry.animator.popupWindow;
        ImageView image = popup.getContentView().findViewById(R.id.image);
        assertSame(entry.iconView.getDrawable(), image.getDrawable());
        assertTrue(entry.animating);
        // One prompt has been shown, so the stored count goes from the default 0 to 1.
        assertEquals(1, Prefs.getInt("theme_anim_show_count_v2", 0));
        // 1200 more milliseconds let the ripple run out, after which the popup must be closed.
        idle(1200);
        assertFalse(popup.isShowing());

        controller.get().inputViewHolder.root.findViewById(R.id.entry_theme).performClick();
        assertFalse(controller.get().isInputViewShown());
        assertNotNull(BoardManager.getBoard(BoardType.BOARD_MENU));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("MORE_APPS", false));
        // The click also records the toolbar as the source the app was opened from.
        assertEquals("keyboard_theme_toolbar", EntrySource.from);
        // The entry opens the app through its launcher, which passes MORE_APPS on to the main screen.
        Robolectric.buildActivity(EntryActivity.class, intent).create();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("MORE_APPS", false));
    }
}
