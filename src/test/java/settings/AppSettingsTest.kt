/*
 * Drives the app menu screen under Robolectric. open() starts AppSettingsActivity from a plain
 * host activity, builds it from the captured intent, drains the main looper and lays its list out
 * by hand so that the rows exist as child views. click() finds a row by its exact text, taps it
 * and reads the class of the next activity the application saw started. The tests check the row
 * count and where the rows lead, and show that "Keyboard settings" reaches SettingsActivity only
 * once this package's LatinIME is enabled and set as the default input method.
 */
package settings

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.ui.SettingsActivity
import com.bralerix.ui.WebViewActivity
import com.bralerix.ui.settings.AboutActivity
import com.bralerix.ui.settings.AppSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app menu: its items, and keyboard settings going through keyboard setup until the keyboard is on. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * AppSettingsActivity.start runs on a throwaway activity, so the intent under test is the one
     * start() builds; nextStartedActivity pops that intent from the host's shadow.
     */
    private fun open(): RecyclerView {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppSettingsActivity.start(home)
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java, intent).setup().get()
        // Runs the tasks posted to the main looper during setup before the list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        // measure(0, 0) passes UNSPECIFIED specs, then a fixed 1080 x 2400 layout gives the
        // RecyclerView bounds so it creates child views; without it childCount stays 0 and click()
        // finds no row.
        return activity.binding.recyclerList1.apply { measure(0, 0); layout(0, 0, 1080, 2400) }
    }

    private fun click(list: RecyclerView, title: String): String? {
        // Every laid-out row is cast straight to TextView, and first{} throws
        // NoSuchElementException if no row's text equals title exactly.
        val texts = (0 until list.childCount).map { (list.getChildAt(it) as android.widget.TextView) }
        texts.first { it.text == title }.performClick()
        // Reads the application's shadow and returns null if the tap started nothing;
        // nextStartedActivity consumes the entry, so each click sees only its own start.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun menuItemsOpenTheirScreens() {
        val list = open()
        assertEquals(7, list.adapter!!.itemCount)
        // With no keyboard enabled, both this row and "Languages" are expected to send the user to
        // keyboard setup.
        assertEquals(SetupKeyboardActivity::class.java.name, click(list, "Keyboard settings"))
        assertEquals(SetupKeyboardActivity::class.java.name, click(list, "Languages"))
        assertEquals(AboutActivity::class.java.name, click(list, "About"))
        assertEquals(WebViewActivity::class.java.name, click(list, "FAQ"))
    }

    @Test
    fun privacyOptionsAreListedOnceTheUserAgreedOnTheMainScreen() {
        // Stores the agreement as false so the main screen shows its agreement dialog.
        prefs.PreferenceUtils.getPreferences(app).edit().putBoolean("isAgree", false).apply()
        val main = Robolectric.buildActivity(com.bralerix.ui.main.MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_agree).performClick()
        (main.supportFragmentManager.fragments.first { it is home.HomeFragment } as home.HomeFragment).binding.appMore.performClick()
        val settings = Robolectric.buildActivity(AppSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The "Privacy options" row is expected as the adapter's last item once the user has
        // agreed.
        assertEquals("Privacy options", settings.binding.recyclerList1.adapter.let { it as menu.MenuAdapter }.items.last().title)
    }

    @Test
    fun keyboardSettingsOpenOnceTheKeyboardIsOn() {
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The InputMethodInfo's package and service name match the id written below, packageName +
        // "/LatinIME", so the keyboard counts as both enabled and default.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "LatinIME", "Keyboard", null)))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, app.packageName + "/LatinIME")
        assertEquals(SettingsActivity::class.java.name, click(open(), "Keyboard settings"))
    }
}
