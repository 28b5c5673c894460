/*
 * Covers ThemeDetailActivity's action states for a theme: unlock, download, apply and none. setUp
 * starts the shared content server, reloads AdRegistry from the local ad config parsed with
 * snake-case Gson naming, and clears the VipThemeManager instance. Themes get a package name built
 * from their key and a preview URL on the local server; pointing the preview at a missing file
 * makes the download fail. Outcomes are read from the activity's action, the bought-theme records,
 * the current theme, toasts, the snackbar text and the next started activity.
 */
package com.bralerix.ui.themes.detail

import home.awaitMain
import home.tick
import android.app.Activity
import android.content.Intent
import cl.RewardAdManager
import com.bralerix.ui.PartnerWebPageActivity
import kotlinx.coroutines.runBlocking
import remote.RemoteConfig
import android.os.Looper
import android.view.View
import com.kk.adpack.config.AdConfig
import app.ads.config.AdConfigParser
import reader.LocalConfigReader
import app.ui.binding.DialogThemeUnlockBinding
import com.bralerix.model.app.Item
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import contentserver.LocalContentServer
import externaltheme.ExternalTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import registry.AdRegistry
import theme.ThemeManager
import vip.VipThemeManager

/** Theme detail: info, unlock by rewarded ad, download, apply; download failure and network error. */
@RunWith(RobolectricTestRunner::class)
class ThemeDetailTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Lower-case-with-underscores naming maps the snake_case keys of the local ad config onto
     * AdConfig's fields.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Before
    fun setUp() {
        LocalContentServer.startShared()
        AdRegistry.instances.clear()
        AdRegistry.instances.addAll(AdConfigParser.parseAdPositions(gson.fromJson(LocalConfigReader.read(ctx), AdConfig::class.java)))
        // Resets the stored instance between tests, so the bought-theme state starts afresh.
        VipThemeManager.instance = null
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().get()

    private fun action(a: ThemeDetailActivity) = a.findViewById<View>(com.ikeyboard.theme.black.pink.simple.R.id.tvAction)

    /**
     * startShared's return value is the URL base for the preview; the package name built from the
     * key is what later assertions look up.
     */
    private fun theme(key: String, preview: String) = Theme(key = key, name = key, packageName = "com.example.$key",
        preview = LocalContentServer.startShared() + preview)

    @Test
    fun unlockByRewardedAdThenDownloadAndApply() {
        val a = open(ThemeDetailIntents.createThemeIntent(ctx, theme("glow", "files/bg_pink.png"), "keyboard_page_Hot"))
        // The action is read only after the bought themes have loaded; a theme that is not bought
        // opens at unlock.
        awaitMain { VipThemeManager.getInstance().loaded }
        assertEquals(ThemeDetailActivity.ACTION_UNLOCK, a.action)
        tick()
        action(a).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = a.supportFragmentManager.findFragmentByTag("UnlockDialog") as ThemeUnlockDialogFragment
        val views: DialogThemeUnlockBinding = dialog.binding
        assertEquals(View.VISIBLE, views.flUnlock.visibility)
        // The unlock button is clicked only once the theme-unlock rewarded ad reports loaded.
        awaitMain { themeUnlockRewardLoaded() }
        tick()
        views.btnUnlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the dialog shown after the unlock click moves the screen to apply, with the
        // theme recorded as bought and the download at 100%.
        ShadowDialog.getLatestDialog().dismiss()
        awaitMain { a.action == ThemeDetailActivity.ACTION_APPLY }
        assertTrue(VipThemeManager.getInstance().isThemeBought("com.example.glow"))
        assertEquals(View.VISIBLE, views.tvAction.visibility)
        assertEquals("100%", views.downloadPercentText.text.toString())
        tick()
        views.tvAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tryout = shadowOf(a).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        // Applying passes the package name to the try-out screen, makes an ExternalTheme current
        // and finishes the detail screen.
        assertEquals("com.example.glow", tryout.getStringExtra("key_package_name"))
        assertTrue(ThemeManager.Holder.instance.currentTheme is ExternalTheme)
        assertTrue(a.isFinishing)
    }

    private fun themeUnlockRewardLoaded() = pi.ThemeUnlockReward.instance.isLoaded()

    @Test
    fun failedDownloadOffersDownloadAgain() {
        // The bought list is loaded and awaited before the add; marking the theme bought makes the
        // screen open at download instead of unlock.
        VipThemeManager.getInstance().loadBoughtThemes()
        awaitMain { VipThemeManager.getInstance().loaded }
        VipThemeManager.getInstance().addBoughtTheme("com.example.gone")
        val a = open(ThemeDetailIntents.createThemeIntent(ctx, theme("gone", "files/missing.png"), null))
        assertEquals(ThemeDetailActivity.ACTION_DOWNLOAD, a.action)
        tick()
        action(a).performClick()
        // The preview file is missing on the server, so the download fails: the action stays at
        // download, a toast shows, no task remains and the button is visible again.
        awaitMain { a.action == ThemeDetailActivity.ACTION_DOWNLOAD && ShadowToast.getLatestToast() != null }
        assertNull(ThemeManager.Holder.instance.findTask("com.example.gone"))
        assertEquals(View.VISIBLE, action(a).visibility)
        // The same in the push layout, whose Download is an icon.
        val b = open(ThemeDetailIntents.createThemeIntent(ctx, theme("gone", "files/missing.png"), null).putExtra("key_push", 1))
        // The key_push extra gives the push layout, where Download is the separate tvDownload
        // view.
        val download = b.findViewById<View>(com.ikeyboard.theme.black.pink.simple.R.id.tvDownload)
        tick()
        download.performClick()
        // The click's download has failed once its message shows; a fast failure may already show it within the click.
        awaitMain { failureShown(b) }
        assertEquals(ThemeDetailActivity.ACTION_DOWNLOAD, b.action)
        assertEquals(View.VISIBLE, download.visibility)
    }

    private fun failureShown(a: ThemeDetailActivity): Boolean {
        // The message is looked up as the snackbar's text view in the window; before any snackbar
        // shows, the lookup gives null and the check is false.
        val text = a.window.decorView.findViewById<android.widget.TextView>(com.ikeyboard.theme.black.pink.simple.R.id.snackbar_text)
        return text?.text?.toString() == a.getString(com.ikeyboard.theme.black.pink.simple.R.string.download_failed)
    }

    @Test
    fun pushItemLoadsThemeAfterNetworkError() {
        // With the server stopped, loading the push item fails, so a toast shows and the screen
        // has no action.
        LocalContentServer.stopShared()
        val item = Item().apply { key = "pink_simple" }
        val a = open(ThemeDetailIntents.createPushIntent(ctx, item, 1))
        awaitMain { ShadowToast.getLatestToast() != null }
        assertEquals(ThemeDetailActivity.ACTION_NONE, a.action)
        LocalContentServer.startShared()
        // After the restart, opening by item loads the theme from the server, and its name and
        // apply state are read from that data.
        val b = open(ThemeDetailIntents.createItemIntent(ctx, item, "push", "Hot", 0, null))
        awaitMain { b.theme != null }
        assertEquals("Studio", b.findViewById<android.widget.TextView>(com.ikeyboard.theme.black.pink.simple.R.id.nameTV).text.toString())
        assertEquals(ThemeDetailActivity.ACTION_APPLY, b.action)
    }

    @Test
    fun rewardTimeoutOpensThePartnerOfferWhoseResultUnlocks() {
        AdRegistry.instances.clear()
        // Reflection swaps RemoteConfig's values for a single reward-offer entry with a 1000 ms
        // timeout and resets RewardAdManager's loaded and offer fields. The finally block restores
        // the values and refreshes the manager so that later tests get their config back.
        val values = RemoteConfig::class.java.getDeclaredField("values").apply { isAccessible = true }
        val old = values.get(RemoteConfig)
        values.set(RemoteConfig, mapOf("appluck_reward" to """{"url":"https://offer.example/","timeout":1000}"""))
        RewardAdManager::class.java.getDeclaredField("loaded").apply { isAccessible = true }.set(RewardAdManager, false)
        RewardAdManager::class.java.getDeclaredField("offer").apply { isAccessible = true }.set(RewardAdManager, null)
        try {
            val a = open(ThemeDetailIntents.createThemeIntent(ctx, theme("late", "files/bg_pink.png"), null))
            awaitMain { RewardAdManager.isEnabled() }
            // With AdRegistry emptied above, no rewarded ad is available; after 1000 ms of looper
            // time the listener is inactive and the partner page has been started for a result.
            a.showRewardAd()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
            assertFalse(a.rewardAdListener.active)
            val offer = shadowOf(a).nextStartedActivityForResult
            assertEquals(PartnerWebPageActivity::class.java.name, offer.intent.component!!.className)
            // An OK result from the partner page unlocks the theme, which then reaches apply and
            // is recorded as bought.
            shadowOf(a).receiveResult(offer.intent, Activity.RESULT_OK, Intent())
            awaitMain { a.action == ThemeDetailActivity.ACTION_APPLY }
            assertTrue(VipThemeManager.getInstance().isThemeBought("com.example.late"))
        } finally {
            values.set(RemoteConfig, old)
            runBlocking { RewardAdManager.refresh(true) }
        }
    }
}
