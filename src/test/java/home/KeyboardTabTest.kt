/*
 * Hosts HomeFragment in a plain AppCompatActivity against the shared local content server, which
 * is started before each test, and drives it with awaitMain and tick. The first test waits for two
 * category tabs and the first ThemeListFragment's items, then opens a theme detail. The second
 * starts with the server stopped, waits for the error state, restarts the server and retries. The
 * third follows Apply to SetupKeyboardActivity and on to the try-out, then repeats from
 * KeyboardContainer once this package's keyboard is enabled and default.
 */
package home

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.TitleItem
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The keyboard tab: categories from the content server, its theme lists, and Apply through setup to the try-out. */
@RunWith(RobolectricTestRunner::class)
class KeyboardTabTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        LocalContentServer.startShared()
    }

    private fun start(): Pair<AppCompatActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeFragment()
        // commitNow attaches the fragment synchronously, so binding is usable as soon as start
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun categoriesLoadAndThemeTapOpensDetail() {
        val (activity, fragment) = start()
        awaitMain { fragment.binding.tabLayout.tabCount == 2 }
        assertEquals("Hot", fragment.binding.tabLayout.getTabAt(0)!!.text)
        awaitMain { fragment.childFragmentManager.fragments.isNotEmpty() }
        val page = fragment.childFragmentManager.fragments.filterIsInstance<ThemeListFragment>().first()
        awaitMain { page.adapter.items.any { it is NativeAdItem } }
        val items = page.adapter.items
        assertEquals("Hot", (items[0] as TitleItem).title)
        assertEquals(listOf("Pink Simple", "Black Night"), items.filterIsInstance<ThemePageItem>().map { it.theme.name })
        // The page's root view is the RecyclerView. It is measured and laid out by hand so
        // position 1, the first theme after the title, has a holder. tick() first lets the click
        // debounce pass.
        val list = page.view as RecyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        tick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ThemeDetailActivity::class.java.name, detail.component!!.className)
        // The detail activity receives the tapped Theme as the serializable extra key_theme.
        assertEquals("pink_simple", (detail.getSerializableExtra("key_theme") as Theme).key)
    }

    @Test
    fun errorThenRetryLoadsCategories() {
        LocalContentServer.stopShared()
        val (_, fragment) = start()
        val status = fragment.binding.categoryStatusView
        // The error state shows the status view's second child. That child's own second child is
        // clicked as the retry once the server is back.
        awaitMain { status.visibility == View.VISIBLE && status.getChildAt(1).visibility == View.VISIBLE }
        LocalContentServer.startShared()
        (status.getChildAt(1) as ViewGroup).getChildAt(1).performClick()
        awaitMain { fragment.binding.tabLayout.tabCount == 2 }
        // A successful retry hides the status view.
        assertEquals(View.GONE, status.visibility)
    }

    @Test
    fun applyGoesThroughSetupUntilTheKeyboardIsSetUp() {
        val (activity, fragment) = start()
        tick()
        // Apply first opens SetupKeyboardActivity for a result. A result code 0 with no data is
        // enough to go on to the try-out, which receives this package's name.
        fragment.binding.applyV.performClick()
        val setup = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SetupKeyboardActivity::class.java.name, setup.intent.component!!.className)
        shadowOf(activity).receiveResult(setup.intent, 0, null)
        val tryout = shadowOf(activity).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        assertEquals(ctx.packageName, tryout.getStringExtra("key_package_name"))

        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With this package's LatinIME enabled and set as the default input method,
        // KeyboardContainer starts the try-out directly, with no setup step in between.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(ctx.packageName, "LatinIME", "Keyboard", null)))
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ctx.packageName + "/LatinIME")
        tick()
        fragment.binding.KeyboardContainer.performClick()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(fragment.binding.KeyboardContainer.isLoaded)
    }
}
