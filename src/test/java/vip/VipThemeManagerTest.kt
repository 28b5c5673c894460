package vip

import home.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.Prefs

/** Bought VIP themes are saved as JSON and loaded back. */
@RunWith(RobolectricTestRunner::class)
class VipThemeManagerTest {
    @Test
    fun boughtThemesSurviveReload() {
        VipThemeManager.instance = null
        val m = VipThemeManager.getInstance()
        m.addBoughtTheme("early")
        m.loadBoughtThemes()
        awaitMain { m.loaded }
        assertTrue(m.boughtThemes.isEmpty())
        // Saves run on a pool, so each is let finish before the next change (a cancelled one may still write).
        m.addBoughtTheme("pink_glow")
        awaitMain { m.saveTask!!.status == android.os.AsyncTask.Status.FINISHED }
        m.addBoughtTheme("black_night")
        awaitMain { m.saveTask!!.status == android.os.AsyncTask.Status.FINISHED }
        m.removeBoughtTheme("black_night")
        awaitMain { Prefs.getString("themeVipBought", "") == "[\"pink_glow\"]" }

        VipThemeManager.instance = null
        val again = VipThemeManager.getInstance()
        assertFalse(again.isThemeBought("pink_glow"))
        again.loadBoughtThemes()
        awaitMain { again.loaded }
        assertEquals(listOf("pink_glow"), again.boughtThemes)
        assertTrue(again.isThemeBought("pink_glow"))
    }
}
