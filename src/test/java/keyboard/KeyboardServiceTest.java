/*
 * Each test registers itself with the default EventBus, records the type of each KeyboardEvent it
 * receives, and starts a LatinIME through ImeHost. After the test it unregisters and destroys the
 * service. Time-based behaviour is checked by moving the main looper clock forward by
 * LatinIME.PROMPT_DELAY_MS. The tests cover four things: the prompt event after start, the
 * clipboard board blocking that prompt, the float size popup changing the root scale, and
 * clipboard history read back through a fresh ClipboardDataManager.
 */
package keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ah.InputBoardView;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.bralerix.model.app.ClipBoardItem;
import di.ClipboardDataManager;
import board.BoardManager;
import boardtype.BoardType;
import message.KeyboardEvent;
import popup.FloatSizePopup;
import popup.PopupManager;
import state.KeyboardState;
import tf.BoardModeController;

/** The keyboard service as the system starts it: input view, boards, prompt, float size popup. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    private ServiceController<LatinIME> controller;
    private LatinIME ime;
    /**
     * Event types in the order they arrive. EventBus delivers on the posting thread unless a
     * thread mode says otherwise.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(KeyboardEvent event) {
        events.add(event.type);
    }

    @Before
    public void start() {
        // Registering before the service starts means any event posted during start is recorded
        // too.
        EventBus.getDefault().register(this);
        controller = ImeHost.start();
        ime = controller.get();
    }

    @After
    public void stop() {
        // Without this, the instance would stay subscribed to the default bus and keep collecting
        // events from later tests.
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    @Test
    public void inputViewShowsInputBoardAndPromptsOnce() {
        assertSame(ime, LatinIME.instance);
        assertTrue(BoardManager.getBoard(BoardType.BOARD_INPUT) instanceof InputBoardView);
        assertTrue(ime.isInputViewShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LatinIME.PROMPT_DELAY_MS));
        // After one delay, exactly one event has arrived, with type 34.
        assertEquals(List.of(34), events);
        assertTrue(KeyboardState.getInstance().isActive());
        ime.onStartInputView(new EditorInfo(), true);
        // Starting the input view again, and waiting the same delay, adds no second event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LatinIME.PROMPT_DELAY_MS));
        assertEquals(1, events.size());
    }

    @Test
    public void noPromptWhileABoardCoversTheKeys() {
        BoardManager.showBoard(BoardType.BOARD_CLIPBOARD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LatinIME.PROMPT_DELAY_MS));
        assertTrue(events.isEmpty());
        // Finishing the input view removes the clipboard board, not just hides it.
        ime.onFinishInputView(true);
        assertNull(BoardManager.getBoard(BoardType.BOARD_CLIPBOARD));
    }

    @Test
    public void floatSizeButtonOpensAndClosesThePopupAndResetRestoresTheIcon() {
        BoardModeController.getInstance().setFloatMode(true);
        com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView root = ime.inputViewHolder.root;
        assertEquals(View.VISIBLE, root.floatSizeButton.getVisibility());
        // ImeHost.start set a window token on the service's window, so the root is attached to
        // one.
        assertNotNull(root.getWindowToken());
        root.floatSizeButton.performClick();
        assertEquals(1, PopupManager.instance.popups.size());
        FloatSizePopup popup = (FloatSizePopup) PopupManager.instance.popups.get(0);
        assertTrue(popup.popupWindow.isShowing());
        // Progress 0 gives a scale of 0.6, and the reset button brings the scale back to 1 and
        // closes the popup.
        popup.sizeBar.setProgress(0);
        assertEquals(0.6f, root.getScaleX(), 0.001f);
        popup.popupWindow.getContentView().findViewById(com.ikeyboard.theme.black.pink.simple.R.id.size_reset).performClick();
        assertEquals(1f, root.getScaleX(), 0.001f);
        assertTrue(PopupManager.instance.popups.isEmpty());
        root.floatSizeButton.performClick();
        // Two clicks open the popup and then close it, leaving no popup.
        root.floatSizeButton.performClick();
        assertTrue(PopupManager.instance.popups.isEmpty());
        new popup.ResizePopup(root, () -> { }).show(root);
        root.floatSizeButton.performClick();
        // With a ResizePopup already shown, the click adds the float size popup as a second popup
        // rather than replacing the first.
        assertTrue(PopupManager.instance.popups.get(1) instanceof FloatSizePopup);
        PopupManager.instance.dismissAll();
        // The popups and float mode live in shared singletons, so both are reset for later tests.
        BoardModeController.getInstance().setFloatMode(false);
    }

    @Test
    public void copiedTextGoesToTheClipboardHistoryAndIsReadBack() {
        ClipboardManager clipboard = ime.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "hello"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "world"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "hello"));
        // Clearing the instance makes getInstance build a new manager, so the items come from
        // history that was kept, not from an object already in memory.
        ReflectionHelpers.setStaticField(ClipboardDataManager.class, "instance", null);
        List<String> texts = new ArrayList<>();
        for (ClipBoardItem item : ClipboardDataManager.getInstance().getItems()) {
            texts.add(item.getContent());
        }
        // Three copies give two entries, with "hello" appearing only once.
        assertEquals(List.of("hello", "world"), texts);
    }
}
