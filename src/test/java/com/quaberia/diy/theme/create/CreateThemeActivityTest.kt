/*
 * Drives the DIY maker through Robolectric, using three helpers in order: launch opens the maker
 * and waits for its keyboard background, page moves the pager and waits for that page's fragment,
 * and click lays out the page's list so a cell can be tapped. Both tests rely on these helpers.
 * Every wait goes through the idle and await functions at the bottom, which the finish-flow tests
 * in the complete package also import.
 */
package com.quaberia.diy.theme.create

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.GeneralDialogFragment
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import diy.res.DiyItemsPage
import diy.res.DiyResFragment
import fenlato.FenlaToFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import track.ThemeTrackHelper
import java.io.File

/** The DIY maker opened as the keyboard tab opens it: pages, picks, preview, exit confirm, finish broadcast. */
@RunWith(RobolectricTestRunner::class)
class CreateThemeActivityTest {
    /**
     * Starts the shared content server before the maker opens, because the buttons page lists
     * styles from it. Returns only once the view model holds a keyboard background, so every test
     * starts from a loaded maker.
     */
    private fun launch(): CreateThemeActivity {
        LocalContentServer.startShared()
        val intent = CreateThemeActivity.intentFactory.newIntent(RuntimeEnvironment.getApplication(), ThemeTrackHelper.build("Home"))
        val activity = Robolectric.buildActivity(CreateThemeActivity::class.java, intent).setup().get()
        await { activity.viewModel.keyboardBackground.value != null }
        return activity
    }

    /**
     * Looks the page up by the pager's tag, "f" plus the position. A page that is not a
     * DiyItemsPage passes the wait as soon as its view exists, because its null item count differs
     * from 1, and the function then returns null. A DiyItemsPage is waited on while its list holds
     * exactly one item.
     */
    private fun page(activity: CreateThemeActivity, position: Int): DiyItemsPage? {
        activity.binding.viewPager.currentItem = position
        val find = { activity.supportFragmentManager.findFragmentByTag("f$position") as DiyResFragment? }
        await { find()?.view != null && (find() as? DiyItemsPage)?.adapter?.itemCount != 1 }
        return find() as? DiyItemsPage
    }

    /**
     * The bare 1000 and 2000 are measure specs in UNSPECIFIED mode. Measuring and laying out on
     * each pass makes the RecyclerView bind holders, and the loop runs until the holder for
     * position exists, so the click lands on a bound cell. The idle afterwards runs the work the
     * click posted.
     */
    private fun click(page: DiyItemsPage, position: Int) {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerList)
        await { list.measure(1000, 2000); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Picks on the buttons, effects and sounds pages each set the theme and the current tab. The
     * later check that f1 was dropped relies on the pager having moved two pages past page 1
     * first.
     */
    @Test
    fun picksChangeTheThemeAndLeavingAsksFirst() {
        val activity = launch()
        val vm = activity.viewModel
        val b = activity.binding
        assertEquals(4, b.tabLayout.tabCount)
        (b.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0) // pages out of reach are dropped at once
        assertFalse(vm.isDirty)

        // Cell 2 of the buttons page sets border style 2 and a locked button part (lock type 1),
        // which is then marked on tab 1's icon.
        click(page(activity, 1)!!, 2)
        assertEquals(1, vm.currentTab)
        assertEquals(2, vm.customTheme.keyBorderStyle)
        assertEquals(1, vm.lockGroup.buttonLock.type)
        assertTrue(b.tabLayout.getTabAt(1)!!.customView!!.findViewById<View>(R.id.ivCompat).isSelected)

        val effects = page(activity, 2)!!
        click(effects, 1)
        // The effect is set after the click rather than during it, so the test waits for it before
        // checking that its file has bytes on disk.
        await { vm.customTheme.buttonEffect != null }
        assertEquals(2, vm.currentTab)
        assertTrue(File(vm.customTheme.buttonEffect.filePath()).length() > 0)

        click(page(activity, 3)!!, 1)
        await { vm.customTheme.sound != null }
        assertEquals("click", vm.customTheme.sound.key)
        assertTrue(vm.isDirty)

        // Pages the pager dropped come back with their picks, and the background is not picked anew.
        val background = vm.sourceBackground
        assertNull(activity.supportFragmentManager.findFragmentByTag("f1"))
        val buttons = page(activity, 1)!!
        await { buttons.adapter.items.size > 2 } // the server's styles come after the local ones
        assertTrue(buttons.adapter.items[2].selected)
        page(activity, 0)
        assertSame(background, vm.sourceBackground)
        b.viewPager.currentItem = 3
        idle()

        // The preview shows the sound controls because the pager was left on the sounds page. The
        // first back press only hides the preview and leaves the maker open.
        b.fbPreview.performClick()
        idle()
        val preview = activity.supportFragmentManager.fragments.filterIsInstance<FenlaToFragment>().single()
        assertTrue(preview.isVisible)
        assertEquals(View.VISIBLE, preview.binding.diySoundLayout.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(preview.isVisible)
        assertFalse(activity.isFinishing)

        // With an edited theme, back opens ExitDialog. Its positive button keeps the maker open;
        // only the negative button, after a second back press, finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ExitDialog") as GeneralDialogFragment
        dialog.binding.root.findViewById<View>(R.id.tvPositive).performClick()
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        (activity.supportFragmentManager.findFragmentByTag("ExitDialog") as GeneralDialogFragment)
            .binding.root.findViewById<View>(R.id.tvNegative).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * A fresh maker has no edits, so back finishes it without ExitDialog. Save hands the view
     * model's complete theme to the finish screen through DataCache by reference, and the finish
     * broadcast then closes the maker with the theme's picture already drawn.
     */
    @Test
    fun unchangedThemeLeavesAtOnceAndTheFinishBroadcastCloses() {
        val first = launch()
        first.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNull(first.supportFragmentManager.findFragmentByTag("ExitDialog"))
        assertTrue(first.isFinishing)

        val second = launch()
        home.tick() // past the click debounce
        second.binding.tvSave.performClick() // Save leads on to the finish screen with the edited theme
        val finish = org.robolectric.Shadows.shadowOf(second).nextStartedActivity
        assertEquals(com.quaberia.diy.theme.complete.DiyThemeCompleteActivity::class.java.name, finish.component!!.className)
        assertTrue(cache.DataCache.get("key_custom_theme") === second.viewModel.completeTheme)
        LocalBroadcastManager.getInstance(second).sendBroadcast(Intent("action_finish_diy_event"))
        idle()
        assertTrue(second.isFinishing)
        assertNotNull(second.viewModel.completeTheme.imageBitmap)
    }
}

/**
 * Runs the tasks already due on the main looper; work posted with a delay into the future stays
 * queued.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] (the pages load on the IO dispatcher). */
internal fun await(done: () -> Boolean) {
    // The condition is checked before any idling, so a condition that is already true returns at
    // once. After 5000 ms of wall time, check throws IllegalStateException with "timed out". The
    // 10 ms sleep gives background threads time to post their results.
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        Thread.sleep(10)
    }
}
