/*
 * Drives WallpaperHomeFragment and its pages against the local content server, with the ad manager
 * started before each test. start() adds the home fragment to a bare activity through a kept
 * controller, so a test can pause and resume it. page() waits for the pager's child page and for
 * its items to include a native ad, which marks its feed as loaded. holderAt() scrolls, measures
 * and lays out a RecyclerView at 1080 x 1920 until a holder exists for a position. The tests cover
 * the category tabs and feeds, the detail screen, copying in stored state, retries after server
 * errors, and the applied-result screen.
 */
package wallpaper.ui

import ads.awaitAdManagerStart
import analytics.Analytics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.bralerix.ui.result.WallpaperResultActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import repository.WallpaperRepository
import wallpaper.waitFor

/** The wallpaper tab: categories from the content server, its feed pages, and what a tap opens. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTabTest {
    /**
     * Kept so that storedStateIsCopiedInAndTheTypeExtraPicksATab can pause and resume the same
     * activity.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var fragment: WallpaperHomeFragment

    @Before
    fun setUp() {
        LocalContentServer.startShared()
        awaitAdManagerStart()
    }

    private fun start(): AppCompatActivity {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fragment = WallpaperHomeFragment().apply { arguments = android.os.Bundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.get()
    }

    private fun page(position: Int): WallpaperListFragment {
        // Assigned inside the waitFor lambda, so the fragment found on the last pass survives the
        // loop.
        var page: WallpaperListFragment? = null
        waitFor {
            // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives a page
            // whose item id is its position.
            page = fragment.childFragmentManager.findFragmentByTag("f$position") as? WallpaperListFragment
            // A missing page, or one of another class, yields false and the wait goes on.
            page?.items?.any { it is NativeAdItem } == true
        }
        return page!!
    }

    private fun RecyclerView.holderAt(position: Int) = holderAt { position }

    /** The row at [position], read anew on each try: the list may change while it is waited on. */
    private fun RecyclerView.holderAt(position: () -> Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        waitFor { // the list's items may still be on their way to the adapter; the user scrolls to the row
            // Re-read on every pass, so a lambda such as hot.items.size - 1 follows a list that
            // grows while it is waited on.
            val position = position()
            // Scrolls only when the adapter already has that many items; otherwise the pass just
            // lays out again and retries.
            if (position < (adapter?.itemCount ?: 0)) scrollToPosition(position)
            // EXACTLY specs pin the list to 1080 x 1920 whatever its parent is.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            // Null while the row is off screen or not yet bound, which keeps the wait going.
            holder = findViewHolderForAdapterPosition(position)
            holder != null
        }
        return holder!!
    }

    @Test
    fun categoriesLoadAndTheFeedOpensWallpaperDetail() {
        val activity = start()
        waitFor { fragment.binding.tabLayout.tabCount == 2 }
        assertEquals("Live", fragment.binding.tabLayout.getTabAt(1)!!.text)
        assertTrue(Analytics.lastEvent!!.startsWith("wallpaper_page_Hot/show"))
        val hot = page(0)
        val list = (hot.view as ViewGroup).getChildAt(0) as RecyclerView
        list.holderAt(0)
        // holderAt re-reads the last index on each pass, so the test scrolls until the final row
        // is no longer a LoadingItem.
        waitFor { list.holderAt { hot.items.size - 1 }; LoadingItem !in hot.items } // the end of the list asks for the next page
        assertEquals(InternalWallpaperItem, hot.items[0])
        assertEquals("Hot", (hot.items[1] as TitleItem).title)
        assertEquals(listOf("wp_pink", "wp_black", "wp_live", "wp_4d"), hot.items.filterIsInstance<WallpaperItem>().map { it.wallpaper.key })
        // The items run 0 internal, 1 title, 2 wp_pink, 3 wp_black, 4 native ad, then wp_live and
        // wp_4d at 5 and 6.
        assertTrue(hot.items[4] is NativeAdItem)
        // Binds fresh holders through the adapter, so the marks are read without scrolling:
        // position 2 (wp_pink) has none, while 5 (wp_live) and 6 (wp_4d) have one.
        val marks = listOf(2, 5, 6).map {
            val holder = hot.adapter.createViewHolder(list, hot.adapter.getItemViewType(it))
            hot.adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<ImageView>(R.id.ivMark).drawable
        }
        assertNull(marks[0])
        assertNotNull(marks[1])
        assertNotNull(marks[2])

        // Position 3 is wp_black, the wallpaper the detail intent is expected to select.
        list.holderAt(3).itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailNewActivity::class.java.name, detail.component!!.className)
        assertEquals(Wallpaper("wp_black"), detail.getParcelableExtra<Wallpaper>("extra_select_wallpaper"))
        // The whole list of four feed wallpapers travels with the detail screen.
        assertEquals(4, detail.getParcelableArrayListExtra<Wallpaper>("extra_wallpaper_list")!!.size)
        assertEquals("wallpaper_page_Hot", detail.getStringExtra("page_name"))

        // Row 0 is the internal wallpaper item, and its applyTV opens a screen for that built-in
        // wallpaper.
        list.holderAt(0).itemView.findViewById<View>(R.id.applyTV).performClick()
        val internal = shadowOf(activity).nextStartedActivity
        assertTrue(internal.getParcelableExtra<Wallpaper>("extra_select_wallpaper")!!.isInternalWallpaper())

        fragment.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals("Live", (page(1).items[0] as TitleItem).title)
        // The Live page-view event may be logged after the page appears, so the test waits for it.
        waitFor { Analytics.lastEvent!!.startsWith("wallpaper_page_Live/show") }
    }

    @Test
    fun feedCardDetailShowsTheAuthorAndRelatedWallpapersOneOfWhichItShows() {
        val activity = start()
        val hot = page(0)
        ((hot.view as ViewGroup).getChildAt(0) as RecyclerView).holderAt(2).itemView.performClick() // wp_pink
        val intent = shadowOf(activity).nextStartedActivity
        val shown = intent.getParcelableArrayListExtra<Wallpaper>("extra_wallpaper_list")!!
        val detail = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, intent).setup().get()
        // Uses the same "f" plus position lookup inside the detail activity's pager, and waits
        // until that page's list has items.
        fun detailList(position: Int): RecyclerView {
            var list: RecyclerView? = null
            waitFor {
                list = detail.supportFragmentManager.findFragmentByTag("f$position")?.view?.findViewById(R.id.rvWallpaperDetail)
                (list?.adapter?.itemCount ?: 0) > 0
            }
            return list!!
        }
        val pink = detailList(0)
        val preview = pink.holderAt(0).itemView
        assertEquals("@Studio", preview.findViewById<TextView>(R.id.tvAuthorName).text.toString())
        assertEquals("Apply", preview.findViewById<TextView>(R.id.tvAction).text.toString())
        // The preview row's own list is expected to hold three entries.
        assertEquals(3, preview.findViewById<RecyclerView>(R.id.previewRV).adapter!!.itemCount)
        assertEquals("More wallpapers", (pink.holderAt(1).itemView as TextView).text.toString())
        val related = (2 until pink.adapter!!.itemCount).map { pink.holderAt(it) }
        // The related rows are the shown wallpapers minus the open one: if the feed passed four,
        // three rows follow the header.
        assertEquals(shown.filter { it.key != "wp_pink" }.size, related.size)

        preview.findViewById<View>(R.id.tvAction).performClick() // the page's own action: apply
        // Applying from the detail page is expected to show a dialog tagged "set_as".
        waitFor { detail.supportFragmentManager.findFragmentByTag("set_as") != null }

        related.first().itemView.performClick() // wp_black
        // The index of wp_black in the passed list is the pager position the tap should move to.
        val black = shown.indexOf(Wallpaper("wp_black"))
        waitFor { detail.binding.pagerPreview.currentItem == black }
        fun blackPreview() = detailList(black).holderAt(0).itemView
        // The page for wp_black may still be loading, so the test waits for its action to read
        // "Unlock".
        waitFor { blackPreview().findViewById<TextView>(R.id.tvAction).text.toString() == "Unlock" }
        assertEquals("@Studio", blackPreview().findViewById<TextView>(R.id.tvAuthorName).text.toString())
    }

    @Test
    fun storedStateIsCopiedInAndTheTypeExtraPicksATab() {
        start()
        val hot = page(0)
        // Keeps the very Wallpaper object held by the page, so an in-place update to its state can
        // be seen.
        val black = hot.items.filterIsInstance<WallpaperItem>().single { it.wallpaper.key == "wp_black" }.wallpaper
        assertEquals(0, black.state.value)
        runBlocking { WallpaperRepository.saveWallpaper(Wallpaper("wp_black", state = State(1))) }
        // The test expects type 3 to select the pager position 1 once the fragment resumes.
        fragment.requireArguments().putInt("extra_wallpaper_type", 3)
        controller.pause().resume()
        // The stored state 1 is copied into the existing object; no new list item is needed.
        waitFor { black.state.value == 1 }
        assertEquals(1, fragment.binding.viewPager2.currentItem)
        // The extra is removed once it has been used, so a later resume does not switch tabs
        // again.
        assertNull(fragment.requireArguments().get("extra_wallpaper_type"))
    }

    @Test
    fun categoryErrorThenRetry() {
        // With the server stopped before start, the first category request fails.
        LocalContentServer.stopShared()
        start()
        val status = fragment.binding.categoryStatusView
        // Child 1 of the status view is the error layout; the test waits until both are visible.
        waitFor { status.visibility == View.VISIBLE && status.getChildAt(1).visibility == View.VISIBLE }
        LocalContentServer.startShared()
        ((status.getChildAt(1) as ViewGroup).getChildAt(1)).performClick()
        waitFor { fragment.binding.tabLayout.tabCount == 2 }
        assertEquals(View.GONE, status.visibility)
    }

    @Test
    fun feedPageErrorThenRetry() {
        LocalContentServer.stopShared()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A standalone feed page built with its request key and tab name, outside the home
        // fragment.
        val page = WallpaperListFragment().apply {
            arguments = android.os.Bundle().apply { putString("request_api_key", "hot"); putString("tab_name", "Hot") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Child 1 of the page's root is its status view.
        val status = (page.view as ViewGroup).getChildAt(1) as ViewGroup
        waitFor { status.visibility == View.VISIBLE && status.getChildAt(1).visibility == View.VISIBLE }
        LocalContentServer.startShared()
        ((status.getChildAt(1) as ViewGroup).getChildAt(1)).performClick()
        waitFor { page.items.any { it is WallpaperItem } }
        assertEquals(View.GONE, status.visibility)
    }

    @Test
    fun appliedScreenShowsTheAppliedRowThenMoreWallpapers() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), WallpaperResultActivity::class.java)
            .putExtra("wallpaper", Wallpaper("wp_pink"))
        val result = Robolectric.buildActivity(WallpaperResultActivity::class.java, intent).setup().get()
        waitFor { result.items.any { it is WallpaperItem } }
        // Only wp_black is offered; the wallpaper that was just applied, wp_pink, is left out of
        // the list.
        assertEquals(listOf("wp_black"), result.items.filterIsInstance<WallpaperItem>().map { it.wallpaper.key })
        val list = result.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        list.holderAt(result.items.indexOfFirst { it is WallpaperItem }).itemView.performClick()
        assertEquals(WallpaperDetailNewActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // Row 0 is the applied row, and its okTV finishes the screen.
        list.holderAt(0).itemView.findViewById<View>(R.id.okTV).performClick()
        assertTrue(result.isFinishing)
    }
}
