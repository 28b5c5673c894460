/*
 * Checks the layout menu of a hosted LatinIME in landscape. Each choose call shows the menu,
 * asserts that exactly one of the four mode buttons is activated, and taps another. The test
 * chains normal, split, one hand, float and back to normal, so every step also checks that the
 * previous tap marked its mode and that the earlier mode was switched off.
 */
package ag;

import static org.junit.Assert.*;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.black.pink.simple.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import app.locator.ServiceLocator;
import app.locator.ServiceType;
import board.BoardManager;
import boardtype.BoardType;
import e9.FloatModeUtils;
import setting.KeyboardSettings;

/** The keyboard's layout menu: each mode chosen from it, and the current one marked when it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuLayoutTest {
    /**
     * One IME service per test, started by ImeHost.start and destroyed afterwards.
     */
    private ServiceController<LatinIME> controller;

    @Before
    public void start() {
        controller = keyboard.ImeHost.start();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    /** Opens the menu, checks which mode is marked, taps another. */
    private void choose(int marked, int tap) {
        BoardManager.showBoard(BoardType.BOARD_LAYOUT);
        View menu = BoardManager.getBoard(BoardType.BOARD_LAYOUT);
        for (int id : new int[] {R.id.normal, R.id.split, R.id.one_hand, R.id.fl_float}) {
            // Only the button whose id equals marked may be activated; all three others must be
            // off.
            assertEquals(id == marked, menu.findViewById(id).isActivated());
        }
        menu.findViewById(tap).performClick();
    }

    @Test
    public void eachModeIsSwitchedToAndMarkedNextTime() {
        // The same settings object is read throughout the chain.
        KeyboardSettings settings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        choose(R.id.normal, R.id.split);
        assertTrue(settings.isSplitMode());
        // A tap on split closes the menu, so getBoard returns null.
        assertNull(BoardManager.getBoard(BoardType.BOARD_LAYOUT));
        choose(R.id.split, R.id.one_hand);
        assertFalse(settings.isSplitMode());
        assertTrue(KeyboardSettings.isOneHandMode());
        // One-hand mode shows as left padding on the input board.
        assertTrue(BoardManager.getBoard(BoardType.BOARD_INPUT).getPaddingLeft() > 0);
        choose(R.id.one_hand, R.id.fl_float);
        assertFalse(KeyboardSettings.isOneHandMode());
        assertTrue(FloatModeUtils.isFloatMode());
        choose(R.id.fl_float, R.id.normal);
        assertFalse(FloatModeUtils.isFloatMode());
        assertNull(BoardManager.getBoard(BoardType.BOARD_LAYOUT));
        // Returning to normal clears both the split and one-hand flags.
        assertFalse(settings.isSplitMode() || KeyboardSettings.isOneHandMode());
    }
}
