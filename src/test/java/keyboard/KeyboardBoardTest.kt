/*
 * Each test starts a LatinIME through ImeHost.start, reads the input board from BoardManager, and
 * destroys the service controller at the end. The first test focuses an EditText, hands its
 * connection to the service with ImeHost.startInput, taps keys by sending touch events to their
 * centres, and checks the typed text and two ViewFeatureExtractor counters. The second test
 * applies a theme from ThemeDetailActivity and checks that the board's key picture changes only
 * after the input view is finished and started again.
 */
package keyboard

import ah.InputBoardView
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.Keyboard
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.viewanalysis.ViewFeatureExtractor
import board.BoardManager
import boardtype.BoardType
import com.bralerix.plugin.keyboard.KeyboardView2
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.ikeyboard.theme.black.pink.simple.R
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import contentserver.LocalContentServer
import home.awaitMain
import home.tick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import theme.ThemeManager
import vip.VipThemeManager

/** The keyboard's board: its keys type into the edit field, and it shows the theme applied in the app. */
@RunWith(RobolectricTestRunner::class)
class KeyboardBoardTest {
    /**
     * The cast throws if the input board is some other view type, so a test fails at once instead
     * of reading the wrong board.
     */
    private fun board() = BoardManager.getBoard(BoardType.BOARD_INPUT) as InputBoardView

    /** A finger down and up at the middle of the key. */
    private fun tap(keys: KeyboardView2, code: Int) {
        // Picks the first key whose primary code matches, and throws NoSuchElementException when
        // the layout has no such key.
        val key = keys.keyboard.keys.first { it.codes[0] == code }
        // Key coordinates are measured inside the view's padding, so the padding is added back;
        // with paddingLeft 10, key.x 100 and width 60, the touch lands at x = 140.
        val x = (keys.paddingLeft + key.x + key.width / 2).toFloat()
        val y = (keys.paddingTop + key.y + key.height / 2).toFloat()
        // Both events share one down time, and the up event comes 50 ms later at the same point,
        // so the view sees a plain tap and not a move.
        val time = SystemClock.uptimeMillis()
        keys.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keys.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Work the view posts while handling the tap runs here, before the next key is sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keysTypeIntoTheFieldAndCountSpaceAndDelete() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        // The field takes focus first, so that ImeHost.startInput can then give the service this
        // field's input connection.
        field.requestFocus()
        val controller = ImeHost.start()
        ImeHost.startInput(controller.get(), field)
        val keys = board().keys
        // A zero width would mean no layout yet, and the key centres worked out in tap would not
        // match anything on screen.
        assertTrue(keys.width > 0)
        // The counters are static and can carry values from earlier tests, so only the change from
        // this baseline is checked.
        val spaces = ViewFeatureExtractor.spaceCompleteCount
        // A delete right after a space-completed word counts as such.
        val deletes = ViewFeatureExtractor.deleteCompleteSpaceCount
        "hi yo".forEach { tap(keys, it.code) }
        // "hi yo" types five characters, and the delete removes the last one, leaving "hi y". The
        // single space in the text accounts for the one added to spaceCompleteCount.
        tap(keys, Keyboard.KEYCODE_DELETE)
        assertEquals("hi y", field.text.toString())
        assertEquals(spaces + 1, ViewFeatureExtractor.spaceCompleteCount)
        assertEquals(deletes + 1, ViewFeatureExtractor.deleteCompleteSpaceCount)
        // The service is torn down so that it does not stay attached to BoardManager for later
        // tests.
        controller.destroy()
    }

    /**
     * Native graphics decode real pixels, which Bitmap.sameAs needs in order to compare the theme
     * picture with the board's picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeAppliedInThemeDetailIsDrawnBehindTheKeys() {
        val ctx = RuntimeEnvironment.getApplication()
        // Starting from the default theme makes the first check, that the new picture is not shown
        // yet, meaningful.
        ThemeManager.Holder.instance.applyTheme(ThemeManager.Holder.instance.getDefaultTheme(ctx)!!) // whatever an earlier test applied
        val controller = ImeHost.start()
        val ime = controller.get()
        // Clearing the instance makes getInstance build a fresh manager. The wait for loaded means
        // the bought package is added only after loading has finished.
        VipThemeManager.instance = null
        VipThemeManager.getInstance().loadBoughtThemes()
        awaitMain { VipThemeManager.getInstance().loaded }
        VipThemeManager.getInstance().addBoughtTheme("com.example.board")
        // The preview is served from the shared local content server's files path.
        val theme = Theme(key = "board", name = "board", packageName = "com.example.board",
            preview = LocalContentServer.startShared() + "files/bg_pink.png")
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java,
            ThemeDetailIntents.createThemeIntent(ctx, theme, null)).setup().get()
        val action = detail.findViewById<View>(R.id.tvAction)
        tick()
        // The first click ends with the page's action switched to ACTION_APPLY. By then
        // ThemeManager has the package as an external theme whose file is decoded below.
        action.performClick()
        awaitMain { detail.action == ThemeDetailActivity.ACTION_APPLY }
        val picture = ThemeManager.Holder.instance.getExternalTheme("com.example.board")!!.file.inputStream().use { BitmapFactory.decodeStream(it) }
        // The safe calls treat a missing or non-bitmap picture as "not the same", so this holds
        // for any background other than the theme picture.
        assertFalse((board().keys.picture as? BitmapDrawable)?.bitmap?.sameAs(picture) == true)
        tick()
        // The second click applies the theme, but the board already on screen keeps its old
        // picture until the view restarts below.
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The keyboard is hidden and shown again over the next field.
        ime.onFinishInputView(true)
        ime.onStartInputView(EditorInfo(), false)
        shadowOf(Looper.getMainLooper()).idle()
        // The hard cast makes the test fail if the picture is not a bitmap at this point.
        assertTrue((board().keys.picture as BitmapDrawable).bitmap.sameAs(picture))
        controller.destroy()
    }
}
