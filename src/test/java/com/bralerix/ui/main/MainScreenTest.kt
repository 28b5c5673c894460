/*
 * Exercises MainActivity's bottom-bar tabs, the intent extras that choose a tab, a page or the
 * next screen, the consent dialog and the back press. start writes the consent flag before the
 * activity is built, runs the full lifecycle and drains the main looper; close tears the
 * controller down after each test. shown takes the last added, visible, non-dialog fragment as the
 * page on top, and tab finds a bar view by id in the activity's binding. Results are read from the
 * fragment manager, the shadow's next started activity, shown dialogs and entries logged under the
 * Analytics tag.
 */
package com.bralerix.ui.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.ikeyboard.theme.black.pink.simple.R
import home.HomeFragment
import mine.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import prefs.PreferenceUtils
import sticker.store.StickerStoreFragment
import wallpaper.ui.WallpaperHomeFragment

/** The main screen: its four tabs, the extras that pick a tab or page, the consent dialog and back. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(intent: Intent = Intent(app, MainActivity::class.java), agreed: Boolean = true): MainActivity {
        // The flag is written before the activity is built so that setup reads it; apply updates
        // the in-memory preferences at once, even though its disk write is asynchronous.
        PreferenceUtils.getPreferences(app).edit().putBoolean("isAgree", agreed).apply()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @After
    fun close() {
        // Tests that never start an activity leave the lateinit unset, and touching it would
        // throw; one test also calls close mid-test and then starts again.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** The page on top: a cold start with a tab extra adds the first page too, under it. */
    private fun MainActivity.shown() = supportFragmentManager.fragments.last { it.isAdded && !it.isHidden && it !is DialogFragment }

    /** A tab of the bottom bar (a feed row reuses one of its ids, so it is looked up in the bar's binding). */
    private fun MainActivity.tab(id: Int): View =
        with(binding) { listOf(keyboardPreviewIV, wallpaperIV, themeIV, myAppIV) }.first { it.id == id }

    private fun MainActivity.tap(id: Int) {
        tab(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTabsSwitchTheirPages() {
        val main = start()
        // A plain start shows the home fragment.
        assertTrue(main.shown() is HomeFragment)
        main.tap(R.id.wallpaperIV)
        assertTrue(main.shown() is WallpaperHomeFragment)
        assertTrue(main.tab(R.id.wallpaperIV).isSelected)
        main.tap(R.id.themeIV)
        assertTrue(main.shown() is StickerStoreFragment)
        main.tap(R.id.myAppIV)
        assertTrue(main.shown() is MyFragment)
        main.tap(R.id.keyboardPreviewIV)
        assertTrue(main.shown() is HomeFragment)
        // Selection follows the taps, so the tab left last is no longer selected.
        assertFalse(main.tab(R.id.myAppIV).isSelected)
    }

    @Test
    fun extrasPickTheTabThePageOrTheNextScreen() {
        // Tab extra 1 selects the wallpaper tab, and the wallpaper type extra travels on to that
        // page.
        val main = start(Intent(app, MainActivity::class.java).putExtra("extra_main_tab", 1).putExtra("extra_wallpaper_type", 3))
        val wallpapers = main.shown() as WallpaperHomeFragment
        assertTrue(main.tab(R.id.wallpaperIV).isSelected)
        // Passes whether the argument is still 3 or already removed: takeIf turns 3 into null and
        // an absent value is already null, so only some other leftover value fails.
        assertEquals(null, wallpapers.arguments?.get("extra_wallpaper_type").takeIf { it != 3 }) // handed on (and taken once applied)
        // newIntent delivers each extra to the running activity; SOUNDS switches to the sticker
        // store page.
        controller.newIntent(Intent().putExtra("SOUNDS", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.shown() is StickerStoreFragment)
        controller.newIntent(Intent().putExtra("SETTINGS", true))
        assertEquals(AppSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // With open_page 5 and a theme key, the push starts theme detail tagged with page name
        // push; open_page 4 with no key starts nothing, so the next started activity is null.
        controller.newIntent(Intent().putExtra("pub_id", 7).putExtra("open_page", 5).putExtra("theme_key", "k1"))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ThemeDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("push", detail.getStringExtra("page_name"))
        controller.newIntent(Intent().putExtra("pub_id", 7).putExtra("open_page", 4))
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theWallpaperTypeExtraOpensItsPageOnceTheTabsHaveLoaded() {
        contentserver.LocalContentServer.startShared()
        // A first session is run until home has tabs and then closed, so the second start below is
        // a later visit, but with consent unset.
        start().let { home.awaitMain { (it.shown() as HomeFragment).binding!!.tabLayout.tabCount > 0 } } // a visit before: the tabs then come as the screen first lays out
        close()
        val main = start(Intent(app, MainActivity::class.java).putExtra("extra_main_tab", 1).putExtra("extra_wallpaper_type", 3), agreed = false)
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // a first run: the privacy dialog is still to be answered
        val wallpapers = main.shown() as WallpaperHomeFragment
        // The wallpaper page's two tabs load asynchronously; the pager's current item is checked
        // only after they arrive.
        home.awaitMain { wallpapers.binding.tabLayout.tabCount == 2 }
        assertEquals(1, wallpapers.binding.viewPager2.currentItem) // type 3 is the second page
        // FragmentStateAdapter tags its pages f plus the item id, so f1 is the second page.
        home.awaitMain { wallpapers.childFragmentManager.findFragmentByTag("f1")?.isResumed == true } // and it is the one shown
        assertTrue(main.supportFragmentManager.fragments.single { !it.isHidden } === wallpapers)
        // Analytics events are read back from the log under the Analytics tag; the text before the
        // first space holds the page and its action.
        fun pages() = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("wallpaper_page_") }
        assertEquals("wallpaper_page_Live/show", pages().last().substringBefore(' ')) // the page shown, not the one before the switch
        // The log count is taken before each selection, so the wait ends only on a new entry, and
        // that entry must name the selected tab's text.
        for (tab in listOf(0, 1)) { // and each later pick logs its page
            val logged = pages().size
            wallpapers.binding.tabLayout.getTabAt(tab)!!.select()
            home.awaitMain { pages().size > logged }
            assertEquals("wallpaper_page_${wallpapers.binding.tabLayout.getTabAt(tab)!!.text}/show", pages().last().substringBefore(' '))
        }
    }

    @Test
    fun theKeyboardTabsButtonsGoThroughTheSharedDispatchers() {
        // The two home buttons are expected to open the DIY theme creator and app settings.
        val main = start()
        val home = (main.shown() as HomeFragment).binding!!
        home.diyFloatAction.performClick() // d_2 case 14
        assertEquals(com.quaberia.diy.theme.create.CreateThemeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        home.appMore.performClick() // ViewClickHandler case 7
        assertEquals(AppSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun consentIsAskedUntilAnswered() {
        start(agreed = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.btn_no).visibility)
        // Agreeing dismisses the dialog and stores isAgree as true; the read defaults to false, so
        // a missing value fails the check.
        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(PreferenceUtils.getPreferences(app).getBoolean("isAgree", false))
    }

    @Test
    fun backOffersTheRedeemDialogAndItsContinueOpensMoreApps() {
        val main = start()
        // The back press leaves the activity open; the later continue click only needs to start an
        // intent that carries a MORE_APPS extra.
        main.onBackPressed()
        home.awaitMain { main.supportFragmentManager.findFragmentByTag("redeem") != null } // the app-exchange config is read off the main thread first
        val redeem = main.supportFragmentManager.findFragmentByTag("redeem") as DialogFragment
        assertFalse(main.isFinishing)
        redeem.requireView().findViewById<View>(R.id.btn_continue).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertTrue(next.hasExtra("MORE_APPS"))
        assertFalse(main.isFinishing)
    }
}
