/*
 * Before each test, a focused EditText gets input from a LatinIME started through ImeHost. After
 * each test, the service is destroyed and whichever theme was current beforehand is applied again,
 * because ThemeManager is shared by every test. Panels are opened the way a person would: the menu
 * button, then an entry on the menu board. Each tap checks that the view is shown and then runs
 * the main looper. The theme test downloads a theme from the local content server, applies it from
 * the theme list and compares the key picture with the downloaded file, then uses the server and
 * DIY tabs. The fun-panel test saves a local profile, commits one of its items, and opens the page
 * of a pack that was never saved.
 */
package keyboard

import ah.InputBoardView
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import board.BoardManager
import boardtype.BoardType
import com.android.inputmethod.latin.LatinIME
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import contentserver.LocalContentServer
import data.source.remote.OnlineItem
import externaltheme.ExternalTheme
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import home.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import local.KaomojiLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import theme.ThemeDownloadTask
import theme.ThemeManager

/** The menu board's theme and text-art panels, as a person uses them on the keyboard. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeyboardPanelsTest {
    private lateinit var controller: ServiceController<LatinIME>
    private lateinit var field: EditText
    /**
     * Read through the controller each time, so it always refers to the running service's input
     * root.
     */
    private val root get() = controller.get().inputViewHolder.root
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Set in start and restored in stop.
     */
    private lateinit var themeBefore: ThemeDownloadTask

    @Before
    fun start() {
        themeBefore = ThemeManager.Holder.INSTANCE.currentTheme!!
        // Started before the service exists, so anything the keyboard loads from the server can
        // reach it.
        LocalContentServer.startShared()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity)
        activity.setContentView(field)
        field.requestFocus()
        controller = ImeHost.start()
        ImeHost.startInput(controller.get(), field)
    }

    @After
    fun stop() {
        // The service goes first, so that restoring the theme below does not update a board that
        // is being torn down.
        controller.destroy()
        ThemeManager.Holder.INSTANCE.applyTheme(themeBefore)
    }

    private fun tap(view: View) {
        // Checking isShown makes a click on a hidden view fail the test, whereas performClick
        // alone would still fire it.
        assertTrue(view.isShown)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when the board exists but is hidden, so assertNull on it means the panel has
     * closed.
     */
    private fun board(type: BoardType) = BoardManager.getBoard(type)?.takeIf { it.isShown }

    private fun openFromMenu(entry: Int): View {
        tap(root.findViewById(R.id.entry_menu))
        tap(board(BoardType.BOARD_MENU)!!.findViewById(entry))
        // Only the theme entry maps to the theme board, and every other entry is expected to open
        // the fun board. The !! fails if the expected board is not shown.
        return board(if (entry == R.id.menu_theme_entry) BoardType.BOARD_THEME else BoardType.BOARD_FUN)!!
    }

    /**
     * A snapshot of the current children in index order. For a RecyclerView this covers only the
     * rows that are attached.
     */
    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    /**
     * Each call takes the next started intent off the application shadow's queue, so a second call
     * does not see the same intent.
     */
    private fun nextPage(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun themePanelAppliesADownloadedThemeAndItsDiyButtonOpensTheMaker() {
        var downloaded: ExternalTheme? = null
        // The download is a suspend call, so it runs in a coroutine on the main dispatcher, and
        // awaitMain keeps the looper going until it returns.
        CoroutineScope(Dispatchers.Main).launch {
            downloaded = ThemeManager.Holder.INSTANCE.download(Theme(key = "mine", name = "Mine", packageName = "com.example.mine",
                preview = LocalContentServer.startShared() + "files/bg_pink.png")) {}
        }
        awaitMain { downloaded != null }
        val file = downloaded!!.file

        val themes = openFromMenu(R.id.menu_theme_entry).findViewById<RecyclerView>(R.id.theme_list)
        // The downloaded themes follow this app's own and the built-in ones.
        themes.scrollToPosition(themes.adapter!!.itemCount - 1)
        // Idling lays out the list after the scroll, so the last rows are attached when the
        // children are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Throws if no attached row is labelled "Mine", for example when the scroll did not reach
        // it.
        val mine = themes.children().first { it.findViewById<TextView>(R.id.theme_name).text == "Mine" }
        tap(mine)
        assertEquals("com.example.mine", ThemeManager.Holder.INSTANCE.currentTheme!!.packageName)
        // Picking a theme closes the theme panel.
        assertNull(board(BoardType.BOARD_THEME))
        val keys = (BoardManager.getBoard(BoardType.BOARD_INPUT) as InputBoardView).keys
        val decoded = file.inputStream().use { BitmapFactory.decodeStream(it) }
        // Both are decoded from the same downloaded file, so sameAs compares real pixel content.
        assertTrue((keys.picture as BitmapDrawable).bitmap.sameAs(decoded))

        val panel = openFromMenu(R.id.menu_theme_entry)
        tap(panel.findViewById(R.id.theme_tab_more)) // the server's themes show their pictures
        // The safe calls keep the wait going while the first row or its icon is still missing. The
        // wait ends only when the icon holds a decoded bitmap.
        awaitMain { panel.findViewById<RecyclerView>(R.id.theme_list).getChildAt(0)?.findViewById<ImageView>(R.id.theme_icon)?.drawable is BitmapDrawable }
        tap(panel.findViewById(R.id.theme_tab_diy))
        tap(panel.findViewById(R.id.theme_panel_action))
        // The DIY tab's action button queues an intent for CreateThemeActivity.
        assertEquals(CreateThemeActivity::class.java.name, nextPage()!!.component!!.className)
    }

    @Test
    fun funPanelCommitsALocalItemAndOpensAnOnlinePackNotAdded() {
        // The saved profile titled "Stars" holds two items, "*.*" and "+-+". The tab and item
        // checks below rely on this.
        KaomojiLocalDataSource.saveProfile(OnlineItem("stars", 2, "g_stars", "Stars", null, listOf(BritenixContent("s0", "*.*"), BritenixContent("s1", "+-+"))))
        val panel = openFromMenu(R.id.menu_fun_entry)
        val tabs = panel.findViewById<ViewGroup>(R.id.fun_categories)
        val items = panel.findViewById<ViewGroup>(R.id.fun_items)
        awaitMain { tabs.childCount > 0 }
        // The saved profile shows up between Recent and Hearts, one tab per category.
        assertEquals(listOf("Recent", "Stars", "Hearts"), tabs.children().map { (it as TextView).text.toString() })

        tap(tabs.getChildAt(1))
        awaitMain { items.childCount == 2 }
        // The first item of the Stars tab is "*.*", and tapping it commits that text to the
        // focused field.
        tap(items.getChildAt(0))
        awaitMain { field.text.isNotEmpty() }
        assertEquals("*.*", field.text.toString())
        tap(tabs.getChildAt(0))
        awaitMain { items.childCount > 0 }
        // An item that has just been committed appears first under Recent.
        assertEquals("*.*", (items.getChildAt(0) as TextView).text.toString())

        tap(tabs.getChildAt(2))
        // The wait covers both the item list filling and its first item becoming the Hearts one,
        // so a stale list from the previous tab is not tapped.
        awaitMain { items.childCount > 0 && (items.getChildAt(0) as TextView).text == "♥♥♥" }
        tap(items.getChildAt(0))
        var page: Intent? = null
        // The intent is kept the first time it arrives, because nextPage removes it from the
        // queue.
        awaitMain { nextPage()?.also { page = it } != null }
        assertEquals(BritenixDetailActivity::class.java.name, page!!.component!!.className)
        assertEquals("hearts", page!!.getStringExtra("res_key"))
        assertEquals(2, page!!.getIntExtra("res_type", 0))
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, as here from the keyboard.
        assertTrue(page!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
