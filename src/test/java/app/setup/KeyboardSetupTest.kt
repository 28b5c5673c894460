/*
 * Walks the keyboard setup activity through its two steps, with Robolectric shadows supplying the
 * system state. Step 1 sends the user to input method settings. Once the shadow InputMethodManager
 * lists this package's keyboard and the window regains focus, step 1 shows as finished and step 2
 * becomes clickable. Writing this package's service as the default input method and refocusing
 * finishes with RESULT_OK. Closing the sheet at step 2 finishes with RESULT_CANCELED.
 */
package app.setup

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.robolectric.RuntimeEnvironment
import app.setup.ui.SetupBottomSheetFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.black.pink.simple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import setup.SetupBundles

/** The keyboard setup screen walks through enable and select, then reports RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSetupTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    /**
     * Makes the shadow InputMethodManager report this package's LatinIME as enabled, which is the
     * state step 1 waits for.
     */
    private fun enableKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(ctx.packageName, "LatinIME", "Keyboard", null)))
    }

    /**
     * Idles the main looper first so pending fragment transactions commit and the sheet tagged
     * setup exists; the cast throws if that tag holds another fragment type.
     */
    private fun sheet(a: SetupKeyboardActivity): SetupBottomSheetFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return a.supportFragmentManager.findFragmentByTag("setup") as SetupBottomSheetFragment
    }

    @Test
    fun enableThenSelectFinishesWithOk() {
        val controller = Robolectric.buildActivity(SetupKeyboardActivity::class.java,
            SetupKeyboardActivity.create(ctx, SetupBundles.create())).setup()
        val a = controller.get()
        var s = sheet(a)
        assertEquals(ctx.getString(R.string.kb_setup_start_text_select, 1), s.binding.step1.text.toString())
        assertTrue(!s.binding.llStep2.isClickable)
        // Closing step 1 opens the system keyboard settings.
        s.binding.blocking.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).nextStartedActivity.action)

        enableKeyboard()
        // Calling onWindowFocusChanged directly simulates returning from settings, which makes the
        // activity read the keyboard state again.
        a.onWindowFocusChanged(true)
        s = sheet(a)
        assertEquals(View.VISIBLE, s.binding.ivStep1Finish.visibility)
        assertTrue(s.binding.llStep2.isClickable)
        s.binding.llStep2.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Selection is simulated by writing this package's LatinIME as the default input method,
        // in package/class form.
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ctx.packageName + "/LatinIME")
        a.onWindowFocusChanged(true)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun closingAtStepTwoCancels() {
        enableKeyboard()
        // The keyboard is enabled before launch, so the sheet opens on step 2 and its close
        // control cancels instead of opening settings.
        val a = Robolectric.buildActivity(SetupKeyboardActivity::class.java).setup().get()
        sheet(a).binding.blocking.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
    }
}
