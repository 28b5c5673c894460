/*
 * Runs the store's text-art list fragment inside a plain FragmentActivity, fed by a shared local
 * content server and the ad manager. Each test adds a new fragment with an empty category and type
 * 2, waits until its adapter has rows, and tears the activity down afterward. The tests cover
 * paging on scroll with feed and footer ads, Add through the detail activity, and detaching and
 * reattaching the fragment's view. They also cover deletion with its confirm dialog, and EventBus
 * posts that change a row's Added state.
 */
package britenix

import ads.await
import ads.awaitAdManagerStart
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.GeneralDialogFragment
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import data.source.remote.KaomojiRepository
import kotlinx.coroutines.runBlocking
import local.KaomojiLocalDataSource
import oh.BritenixEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The text-art page of the store: paging, rows, feed and footer ads, Add through the detail screen, delete, events. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h200dp")
class BritenixListTest {
    private lateinit var controller: org.robolectric.android.controller.ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: BritenixListFragment
    /**
     * Getters, so each read goes to the current fragment view and the adapter's latest list, and
     * keeps following them after the view is recreated.
     */
    private val list get() = fragment.binding.recyclerView
    private val rows get() = (list.adapter as BritenixAdapter).currentList

    @Before
    fun open() {
        LocalContentServer.startShared()
        // Awaited before the fragment is added, so the fragment's ad requests find the manager
        // running.
        awaitAdManagerStart()
        registry.AdRegistry.find("main_na")!!.clear() // a load left pending by an earlier test's activity
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        fragment = BritenixListFragment()
        fragment.arguments = Bundle().apply { putString("tab_britenix_category", ""); putInt("tab_britenix_type", 2) }
        // commitNow adds the fragment synchronously, so its view exists before the await.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Loading is asynchronous; await polls until the first page has arrived.
        await { rows.isNotEmpty() }
    }

    @After
    fun close() {
        controller.pause().stop().destroy() // the list leaves EventBus with its view
    }

    /**
     * Scrolls the first item with the key into view and idles so it gets bound; an absent key
     * gives index -1 and the !! then throws.
     */
    private fun row(key: String): View {
        val i = rows.indexOfFirst { it is com.bralerix.ui.britenix.list.BritenixViewItem && it.key == key }
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Waits until the row for key shows the button that label names: btnAdd for britenix_add,
     * btnAdded for any other label.
     */
    private fun shows(key: String, label: Int) = await {
        row(key).findViewById<View>(if (label == R.string.britenix_add) R.id.btnAdd else R.id.btnAdded).visibility == View.VISIBLE
    }

    @Test
    fun pagesOnScrollWithAdsThenAddOpensDetail() {
        // The first page as view types; index 4 holds the ad item awaited below, and the last
        // entry is the footer.
        assertEquals(listOf(4, 4, 4, 4, 1, 6, 2), rows.map { it.viewType })
        // Each scroll is followed by one second of virtual time, so the smooth scroll settles and
        // any page load it triggers is delivered.
        fun scroll(dy: Int) { list.smoothScrollBy(0, dy); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        await { scroll(2000); rows.last() !is BritenixFixedItem } // a page per scroll near the end
        await { (rows[4] as BritenixAdItem).ad != null } // the ad row's feed ad, through d_2 case 1
        await { scroll(-40); scroll(2000); rows.last().viewType == 1 } // the last footer, on screen at rest, takes the next native ad
        assertEquals(6, rows.count { it is com.bralerix.ui.britenix.list.BritenixViewItem })
        assertEquals("☀ good\nmorning ☀", row("morning").findViewById<TextView>(R.id.tvPreview).text.toString())

        row("hearts").findViewById<View>(R.id.btnAdd).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("britenix_page_Hearts", intent.getStringExtra("key_source"))
        // The detail activity is built from the started intent, so it receives the same extras the
        // list sent.
        val detail = Robolectric.buildActivity(BritenixDetailActivity::class.java, intent).setup().get()
        val add = detail.findViewById<Button>(R.id.btnDetailAdd)
        await { detail.findViewById<TextView>(R.id.tvDetailTitle).text.isNotEmpty() && add.isEnabled } // the pack has loaded
        add.performClick()
        shows("hearts", R.string.britenix_added) // code 49 from the detail screen
        row("morning").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on the row itself, not its button, opens the preview sheet in the fragment's child
        // manager.
        assertTrue(fragment.childFragmentManager.findFragmentByTag("BritenixPreviewFragment") is britenix.unlock.BritenixPreviewSheet)
    }

    @Test
    fun viewRecreatedWhileTheFragmentLives() {
        val fm = activity.supportFragmentManager
        // Detaching destroys the view but keeps the fragment and its ViewModel, so the old view's
        // observers must be gone while the ViewModel survives.
        fm.beginTransaction().detach(fragment).commitNow()
        assertFalse(androidx.lifecycle.ViewModelProvider(fragment)[BritenixListViewModel::class.java].items.hasObservers())
        fm.beginTransaction().attach(fragment).commitNow()
        // Reattaching builds a new view that observes the same ViewModel and fills the list again.
        await { rows.isNotEmpty() }
    }

    @Test
    fun deleteAsksFirstAndOtherListsEvents() = runBlocking<Unit> {
        KaomojiLocalDataSource.saveProfile(KaomojiRepository.fetchOnlineItem("hearts")!!)
        KaomojiLocalDataSource.saveProfile(KaomojiRepository.fetchOnlineItem("happy")!!)
        // Saving profiles alone does not update the rows; this event makes the list show them as
        // added.
        EventBus.getDefault().post(BritenixEvent(49, 2))
        shows("hearts", R.string.britenix_added)
        // Taps Added, flushes the child transactions so the delete_confirm dialog exists, taps the
        // given dialog button and idles until the result is delivered.
        fun confirm(button: Int) {
            row("hearts").findViewById<View>(R.id.btnAdded).performClick()
            fragment.childFragmentManager.executePendingTransactions()
            val dialog = fragment.childFragmentManager.findFragmentByTag("delete_confirm") as GeneralDialogFragment
            dialog.requireView().findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The negative button keeps the profile; the positive one deletes it and returns the row
        // to Add.
        confirm(R.id.tvNegative)
        assertNotNull(KaomojiLocalDataSource.queryProfile("hearts"))
        confirm(R.id.tvPositive)
        shows("hearts", R.string.britenix_add)
        assertNull(KaomojiLocalDataSource.queryProfile("hearts"))

        KaomojiLocalDataSource.deleteProfile("happy") // taken off elsewhere: code 51 with its key
        // The row still shows Added, because deleting the profile alone posts no event.
        shows("happy", R.string.britenix_added)
        EventBus.getDefault().post(BritenixEvent(51, "happy"))
        shows("happy", R.string.britenix_add)
    }
}
