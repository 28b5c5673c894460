/*
 * Starts LatinIME through ImeHost, bound to an EditText in a plain activity, and taps views under
 * the service's InputRootView. Each tap asserts that the view is shown, then clicks and idles the
 * main looper, so a tap on a hidden view fails instead of passing quietly. board() treats a board
 * that exists but is hidden as absent; BoardManager.getBoard alone is used where a board must be
 * gone entirely. The mode test's sequence covers all six ordered pairs of normal, one-hand and
 * float.
 */
package keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.ikeyboard.theme.black.pink.simple.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import board.BoardManager;
import boardtype.BoardType;
import e9.FloatModeUtils;
import setting.KeyboardSettings;

/** The keyboard's entry bar: clipboard and menu entries open their boards; the layout menu switches modes. */
@RunWith(RobolectricTestRunner.class)
public class EntryBarTest {
    private ServiceController<LatinIME> controller;
    private InputRootView root;
    private EditText field;

    @Before
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The field is focused before the keyboard starts, so startInput connects to it and
        // committed text lands in it.
        field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        controller = ImeHost.start();
        ImeHost.startInput(controller.get(), field);
        // root is read once after the input starts, and every entry and board lookup goes through
        // it.
        root = controller.get().inputViewHolder.root;
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private void tap(View view) {
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View board(BoardType type) {
        View board = BoardManager.getBoard(type);
        return board != null && board.isShown() ? board : null;
    }

    @Test
    public void clipboardEntryPastesAClipAndMenuEntryLeadsToTheLayoutMenu() {
        ClipboardManager clipboard = controller.get().getSystemService(ClipboardManager.class);
        // The clip's label is empty; only its text is checked, both in the clipboard board and in
        // the field.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied text"));
        tap(root.findViewById(R.id.entry_clipboard));
        RecyclerView clips = board(BoardType.BOARD_CLIPBOARD).findViewById(R.id.coverflow);
        TextView clip = clips.getChildAt(0).findViewById(R.id.tv1);
        assertEquals("copied text", clip.getText().toString());
        tap(clip);
        // Tapping a clip commits its text to the focused field.
        assertEquals("copied text", field.getText().toString());

        View dot = root.findViewById(R.id.entry_red_dot);
        // The red dot is visible before the menu entry is first opened. Opening the menu makes it
        // INVISIBLE, not GONE, and removes the clipboard board altogether.
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(root.findViewById(R.id.entry_menu));
        assertNull(BoardManager.getBoard(BoardType.BOARD_CLIPBOARD));
        assertEquals(View.INVISIBLE, dot.getVisibility());
        tap(board(BoardType.BOARD_MENU).findViewById(R.id.menu_layout_entry));
        // The layout board is recognised by its one_hand option, the same view pick() taps for
        // one-hand mode.
        assertNotNull(board(BoardType.BOARD_LAYOUT).findViewById(R.id.one_hand));

        // The entry button folds the other entries away and back.
        tap(root.findViewById(R.id.entry_button));
        assertFalse(root.findViewById(R.id.entry_menu).isShown());
        tap(root.findViewById(R.id.entry_button));
        assertTrue(root.findViewById(R.id.entry_menu).isShown());
    }

    /** Picks a mode from the layout menu, opened from the menu entry, and checks the board and the menus. */
    private void pick(int mode) {
        tap(root.findViewById(R.id.entry_menu));
        tap(board(BoardType.BOARD_MENU).findViewById(R.id.menu_layout_entry));
        tap(board(BoardType.BOARD_LAYOUT).findViewById(mode));
        // Both menus close after any pick.
        assertNull(board(BoardType.BOARD_LAYOUT));
        assertNull(board(BoardType.BOARD_MENU));
        // Every check holds both ways: one-hand mode and only one-hand mode pads the input board,
        // and only float mode shows the float size button.
        boolean oneHand = mode == R.id.one_hand;
        boolean floating = mode == R.id.fl_float;
        assertEquals(oneHand, KeyboardSettings.isOneHandMode());
        assertEquals(oneHand, BoardManager.getBoard(BoardType.BOARD_INPUT).getPaddingLeft() > 0);
        assertEquals(floating, FloatModeUtils.isFloatMode());
        assertEquals(floating, root.findViewById(R.id.float_size_button).isShown());
    }

    @Test
    public void normalOneHandAndFloatEachPickedFromTheOthers() {
        // normal → one-hand → float → normal → float → one-hand → normal
        for (int mode : new int[] {R.id.one_hand, R.id.fl_float, R.id.normal, R.id.fl_float, R.id.one_hand, R.id.normal}) {
            pick(mode);
        }
    }
}
