/*
 * Drives the clipboard board of a LatinIME hosted by Robolectric: clips are put on the system
 * clipboard, the board is shown, and its RecyclerView is measured and laid out by hand so that
 * rows are bound and can be read and clicked. Pastes are observed as KaomojiEvent posts on the
 * default EventBus, which each test subscribes to before the IME starts and leaves when it is
 * destroyed. The saved store is read back by clearing the ClipboardDataManager singleton, so
 * getInstance has to build a new one. A 3 ms pause comes before each clip and each pin, so no two
 * of them share a millisecond.
 */
package ag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.app.ClipBoardItem;
import com.ikeyboard.theme.black.pink.simple.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import board.BoardManager;
import boardtype.BoardType;
import di.ClipboardDataManager;
import event.KaomojiEvent;

/** The clipboard board of the keyboard: list, paste, swipe, pin (at most 5), remove, the saved store. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPanelTest {
    /**
     * The IME service for one test, started by ImeHost.start and destroyed after it.
     */
    private ServiceController<LatinIME> controller;
    /**
     * Texts received from KaomojiEvent in arrival order; tapping a row's text is what adds to it.
     */
    private final List<String> pasted = new ArrayList<>();
    private RecyclerView list;

    /**
     * EventBus finds this through the annotation, and only while the test is registered.
     */
    @Subscribe
    public void onEvent(KaomojiEvent event) {
        pasted.add(event.text);
    }

    @Before
    public void start() {
        // Registering before the IME starts means an event posted during startup is recorded too.
        EventBus.getDefault().register(this);
        controller = keyboard.ImeHost.start();
    }

    @After
    public void stop() {
        // The default EventBus is shared by the whole process, so without this call the finished
        // test object would stay subscribed.
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    /**
     * Sets each clip in turn as the primary clip, then shows the board and binds its rows; with
     * clips "a","b","c" the board later lists c, b, a.
     */
    private void open(String... clips) {
        ClipboardManager clipboard = controller.get().getSystemService(ClipboardManager.class);
        for (String clip : clips) {
            sleep();
            clipboard.setPrimaryClip(ClipData.newPlainText("", clip));
        }
        BoardManager.showBoard(BoardType.BOARD_CLIPBOARD);
        list = BoardManager.getBoard(BoardType.BOARD_CLIPBOARD).findViewById(R.id.coverflow);
        // With no item animator, removals and moves appear on the next layout pass with no
        // animating views left over.
        list.setItemAnimator(null);
        layout();
    }

    /**
     * Drains posted work, lays the list out at a fixed 1080 by 2000 px so every row gets bound,
     * then drains again for work that the layout posts.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound row, so asking
     * for such a row throws here.
     */
    private View row(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((android.widget.TextView) row(i, R.id.tv1)).getText().toString());
        }
        return texts;
    }

    /**
     * Pinned items are marked with "*", so a pinned "5" reads "5*".
     */
    private List<String> stored() {
        ReflectionHelpers.setStaticField(ClipboardDataManager.class, "instance", null);
        List<String> texts = new ArrayList<>();
        for (ClipBoardItem item : ClipboardDataManager.getInstance().getItems()) {
            texts.add(item.getContent() + (item.isTop() ? "*" : ""));
        }
        return texts;
    }

    /**
     * Relayout after the click, so the next reads see the changed list.
     */
    private void click(int position, int id) {
        row(position, id).performClick();
        layout();
    }

    @Test
    public void clipsAreListedNewestFirstPastedSwipedAndRemovedFromTheStore() {
        open("a", "b", "c");
        assertEquals(List.of("c", "b", "a"), shown());
        View empty = BoardManager.getBoard(BoardType.BOARD_CLIPBOARD).findViewById(R.id.tv_clipboard_empty);
        assertEquals(View.GONE, empty.getVisibility());
        // Row 1 of c, b, a is "b", so tapping its text pastes "b".
        click(1, R.id.tv1);
        assertEquals(List.of("b"), pasted);

        View content = row(0, R.id.rl_clipboard_item);
        // Drags the first row from x 900 to x 500 over 800 ms, a 400 px leftward swipe that should
        // slide its content left.
        float y = list.getChildAt(0).getTop() + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 500, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 500, y, 0));
        assertTrue(content.getTranslationX() < 0);

        // Removing row 1 ("a" and "c" remain) changes both the board and the saved store.
        click(1, R.id.button_remove);
        assertEquals(List.of("c", "a"), shown());
        assertEquals(List.of("c", "a"), stored());
        click(0, R.id.button_remove);
        click(0, R.id.button_remove);
        // With the last clip removed, the empty text replaces the list and the store is empty.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(List.of(), stored());
    }

    @Test
    public void atMostFivePinnedAndAnUnpinnedClipGoesBackAmongTheOthers() {
        // The board starts as 7, 6, 5, 4, 3, 2, 1.
        open("1", "2", "3", "4", "5", "6", "7");
        for (int i = 0; i < 5; i++) {
            sleep();
            // Row 6 is always the oldest unpinned clip: pinning "1" gives 1, 7, 6, 5, 4, 3, 2, and
            // after "2" through "5" the pinned ones lead, the latest first.
            click(6, R.id.button_top);
        }
        assertEquals(List.of("5", "4", "3", "2", "1", "7", "6"), shown());
        // A sixth pin (row 6 is now "6") is refused with a toast and leaves the order unchanged.
        click(6, R.id.button_top);
        assertEquals("At most 5 clips can be pinned", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("5", "4", "3", "2", "1", "7", "6"), shown());
        sleep();
        // Row 2 is the pinned "3"; unpinning puts it right after the four that stay pinned, ahead
        // of 7 and 6.
        click(2, R.id.button_top);
        assertEquals(List.of("5", "4", "2", "1", "3", "7", "6"), shown());
        assertEquals(List.of("5*", "4*", "2*", "1*", "3", "7", "6"), sortedStore());
    }

    /**
     * An interruption is turned into an AssertionError, so the test fails instead of running on
     * without the pause.
     */
    private static void sleep() {
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sorts a fresh read of the store by ClipBoardItem's own ordering, which should match the
     * on-screen order.
     */
    private List<String> sortedStore() {
        ReflectionHelpers.setStaticField(ClipboardDataManager.class, "instance", null);
        List<ClipBoardItem> items = new ArrayList<>(ClipboardDataManager.getInstance().getItems());
        java.util.Collections.sort(items);
        List<String> texts = new ArrayList<>();
        for (ClipBoardItem item : items) {
            texts.add(item.getContent() + (item.isTop() ? "*" : ""));
        }
        return texts;
    }
}
