/*
 * Tests WallpaperDetailNewActivity: the set-as sheet for an unlocked wallpaper, rewarded-ad
 * unlocks for locked ones, and the partner-offer fallback when the reward times out. Each test
 * starts the shared content server and waits for the ad manager to start. open builds the activity
 * on a wallpaper list, finds the current pager page by its f-plus-index tag and polls until the
 * page's setup or unlock view is shown. remoteValues swaps RemoteConfig's values by reflection,
 * refreshes RewardAdManager, and returns the old values so they can be restored.
 */
package com.bralerix.ui.wallpaper.detail

import ads.awaitAdManagerStart
import android.app.Activity
import android.content.Intent
import android.os.Looper
import cl.RewardAdManager
import com.bralerix.ui.PartnerWebPageActivity
import org.robolectric.Shadows.shadowOf
import registry.AdRegistry
import remote.RemoteConfig
import java.time.Duration
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.bralerix.data.model.wallpaper.Wallpaper
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import repository.WallpaperRepository
import wallpaper.waitFor

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailTest {
    private lateinit var activity: WallpaperDetailNewActivity

    @Before
    fun setUp() {
        LocalContentServer.startShared()
        awaitAdManagerStart()
    }

    /** Opens the detail on [key] of a two-wallpaper list and returns the shown page's root once loaded. */
    private fun open(key: String, list: ArrayList<Wallpaper> = arrayListOf(Wallpaper("wp_pink"), Wallpaper("wp_black"))): View {
        val intent = WallpaperDetailNewActivity.createIntent(
            RuntimeEnvironment.getApplication(), list, Wallpaper(key), "test", 0
        )
        activity = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, intent).setup().get()
        // In the default list, wp_black gives tag f1; a key missing from the list gives f-1, which
        // no page has, so the wait never succeeds.
        val tag = "f" + list.indexOf(Wallpaper(key))
        var page: View? = null
        waitFor {
            page = activity.supportFragmentManager.findFragmentByTag(tag)?.view
            // A page counts as loaded once either action view is shown; which one shows follows
            // the wallpaper's lock.
            page?.let { it.findViewById<View>(R.id.ivSetup).isShown || it.findViewById<View>(R.id.ivUnlock).isShown } == true
        }
        return page!!
    }

    private fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun unlockedWallpaperOpensTheSetAsSheet() {
        val page = open("wp_pink")
        // wp_pink opens unlocked: no unlock view, and the setup click opens the set_as sheet.
        assertEquals(false, page.visible(R.id.ivUnlock))
        page.findViewById<View>(R.id.ivSetup).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("set_as") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("set_as"))
    }

    @Test
    fun lockedWallpapersUnlockByARewardedAdEachTime() {
        val page = open("wp_black")
        assertEquals(false, page.visible(R.id.ivSetup))
        // Unlock is clicked only once the wallpaper rewarded ad is loaded.
        waitFor { ui.WpUnlockRwItem.isLoaded() }
        page.findViewById<View>(R.id.ivUnlock).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // After the dialog is dismissed, the wait needs both the setup view and a non-empty
        // repository list; wp_black's stored state is then 1.
        waitFor { page.visible(R.id.ivSetup) && runBlocking { WallpaperRepository.loadWallpapers() }.isNotEmpty() }
        assertEquals(false, page.visible(R.id.ivUnlock))
        assertEquals(1, runBlocking { WallpaperRepository.loadWallpapers() }.single { it.key == "wp_black" }.state.value)

        // A second locked one, after going back, shows the ad again (the refill was loaded for the closed screen)
        activity.onBackPressedDispatcher.onBackPressed()
        // before holds the last dialog, so the wait below needs a newer dialog that is showing.
        val second = open("wp_4d", arrayListOf(Wallpaper("wp_black"), Wallpaper("wp_4d")))
        val before = ShadowDialog.getLatestDialog()
        second.findViewById<View>(R.id.ivUnlock).performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        assertEquals(false, second.visible(R.id.ivSetup))
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { second.visible(R.id.ivSetup) }
    }

    private fun remoteValues(values: Any?): Any? {
        val field = RemoteConfig::class.java.getDeclaredField("values").apply { isAccessible = true }
        // The new values are in place before the refresh, so the reward manager reads them.
        return field.get(RemoteConfig).also { field.set(RemoteConfig, values); runBlocking { RewardAdManager.refresh(true) } }
    }

    @Test
    fun rewardTimeoutOpensThePartnerOfferWhoseRewardUnlocks() {
        val old = remoteValues(mapOf("appluck_reward" to """{"url":"https://offer.example/","timeout":1000}"""))
        // With no ad positions, the unlock click can only wait out the 1000 ms timeout.
        AdRegistry.instances.clear()
        try {
            val page = open("wp_black")
            page.findViewById<View>(R.id.ivUnlock).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            val offer = shadowOf(activity).nextStartedActivityForResult
            assertEquals(PartnerWebPageActivity::class.java.name, offer.intent.component!!.className)
            // Once the offer is open, the view model no longer counts as showing to unlock; an OK
            // result with the reward flag true then unlocks the page.
            assertEquals(false, activity.viewModel.showingToUnlock)
            shadowOf(activity).receiveResult(offer.intent, Activity.RESULT_OK, Intent().putExtra("appluck_reward_result", true))
            waitFor { page.visible(R.id.ivSetup) }
            assertEquals(false, page.visible(R.id.ivUnlock))
        } finally {
            // Config and ad manager are restored for later tests even when an assertion has
            // failed.
            remoteValues(old)
            awaitAdManagerStart()
        }
    }
}
