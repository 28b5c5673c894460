package com.bralerix.ui.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.ikeyboard.theme.black.pink.simple.R
import home.HomeFragment
import mine.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceUtils
import sticker.store.StickerStoreFragment
import wallpaper.ui.WallpaperHomeFragment

/** The main screen: its four tabs, the extras that pick a tab or page, the consent dialog and back. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun start(intent: Intent = Intent(app, MainActivity::class.java), agreed: Boolean = true): MainActivity {
        PreferenceUtils.getPreferences(app).edit().putBoolean("isAgree", agreed).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.shown() = supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it !is DialogFragment }

    @Test
    fun theTabsSwitchTheirPages() {
        val main = start()
        assertTrue(main.shown() is HomeFragment)
        main.findViewById<View>(R.id.wallpaperIV).performClick()
        assertTrue(main.shown() is WallpaperHomeFragment)
        assertTrue(main.findViewById<View>(R.id.wallpaperIV).isSelected)
        main.findViewById<View>(R.id.themeIV).performClick()
        assertTrue(main.shown() is StickerStoreFragment)
        main.findViewById<View>(R.id.myAppIV).performClick()
        assertTrue(main.shown() is MyFragment)
        main.findViewById<View>(R.id.keyboardPreviewIV).performClick()
        assertTrue(main.shown() is HomeFragment)
        assertFalse(main.findViewById<View>(R.id.myAppIV).isSelected)
    }

    @Test
    fun extrasPickTheTabThePageOrTheNextScreen() {
        val main = start(Intent(app, MainActivity::class.java).putExtra("extra_main_tab", 1).putExtra("extra_wallpaper_type", 3))
        val wallpapers = main.shown() as WallpaperHomeFragment
        assertEquals(3, wallpapers.requireArguments().getInt("extra_wallpaper_type"))
        main.onNewIntent(Intent().putExtra("SOUNDS", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.shown() is StickerStoreFragment)
        main.onNewIntent(Intent().putExtra("SETTINGS", true))
        assertEquals(AppSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.onNewIntent(Intent().putExtra("pub_id", 7).putExtra("open_page", 5).putExtra("theme_key", "k1"))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ThemeDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("push", detail.getStringExtra("page_name"))
        main.onNewIntent(Intent().putExtra("pub_id", 7).putExtra("open_page", 4))
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun consentIsAskedUntilAnswered() {
        start(agreed = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.btn_no).visibility)
        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(PreferenceUtils.getPreferences(app).getBoolean("isAgree", false))
    }

    @Test
    fun backOffersTheRedeemDialogAndItsContinueOpensMoreApps() {
        val main = start()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val redeem = main.supportFragmentManager.findFragmentByTag("redeem") as DialogFragment
        assertFalse(main.isFinishing)
        redeem.requireView().findViewById<View>(R.id.btn_continue).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertTrue(next.hasExtra("MORE_APPS"))
        assertFalse(main.isFinishing)
    }
}
