/*
 * Each test shows a plain Dialog that has PrivacyDismissListener attached and is stored in
 * PrivacyDialogState.dialog. It then calls a listener's handler directly and checks the "isAgree"
 * preference, Analytics.isAgree and TabRouter.needsPrivacy. Agreeing also dismisses the dialog,
 * clears the stored reference and shows a toast. Back is consumed and closes the dialog only for
 * the listener built with false.
 */
package privacy

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.KeyEvent
import analytics.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceUtils
import router.TabRouter

/** The consent dialog's listeners keep the choice where MainActivity and TabRouter read it. */
@RunWith(RobolectricTestRunner::class)
class PrivacyChoiceTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own activity and
     * preferences.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = PreferenceUtils.getPreferences(activity)

    private fun dialog() = Dialog(activity).also {
        it.setOnDismissListener(PrivacyDismissListener())
        // Stored before show, so the listeners find this dialog in the shared state.
        PrivacyDialogState.dialog = it
        it.show()
    }

    @Test
    fun agreeIsKeptAndTheDialogDoesNotReturn() {
        val d = dialog()
        assertTrue(TabRouter.needsPrivacy(activity))
        PrivacyAgreeListener(true, activity).onClick(null)
        // Idling runs posted work, so the dismissal and the toast have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("isAgree", false))
        assertTrue(Analytics.isAgree)
        assertFalse(d.isShowing)
        assertNull(PrivacyDialogState.dialog)
        assertFalse(TabRouter.needsPrivacy(activity))
        assertEquals(activity.getString(com.ikeyboard.theme.black.pink.simple.R.string.privacy_agree_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun disagreeIsKeptToo() {
        dialog()
        PrivacyDisagreeListener(activity).onClick(null)
        // The default is true, so a false result means false was actually stored.
        assertFalse(prefs.getBoolean("isAgree", true))
        assertFalse(Analytics.isAgree)
        assertFalse(TabRouter.needsPrivacy(activity))
    }

    @Test
    fun backDeclinesOutsideTheEuOnly() {
        val d = dialog()
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // Built with true, the listener returns false, so the back key is not consumed and the
        // dialog stays open.
        assertFalse(PrivacyBackKeyListener(true, activity).onKey(d, KeyEvent.KEYCODE_BACK, back))
        assertTrue(d.isShowing)
        // Built with false, the listener consumes back, closes the dialog and records a choice, so
        // the privacy screen is no longer needed.
        assertTrue(PrivacyBackKeyListener(false, activity).onKey(d, KeyEvent.KEYCODE_BACK, back))
        assertFalse(d.isShowing)
        assertFalse(TabRouter.needsPrivacy(activity))
    }
}
