/*
 * Tests DiyThemeCompleteActivity, which takes its theme from DataCache under key_custom_theme. A
 * theme with nothing locked saves and closes; a locked part unlocks by rewarded ad, or by the
 * partner offer after a timeout; part save hands on to DiyPartSaveActivity. theme builds a
 * DiyCompleteTheme with fixed bitmaps and locks the listed parts, 0 for background and 1 for
 * button, and saved counts the folders under files/diy as saved themes. partnerOfferInsteadOfAds
 * empties the ad positions, refreshes the reward manager against a 3000 ms offer config, then puts
 * the old config values back.
 */
package com.quaberia.diy.theme.complete

import ads.awaitAdManagerStart
import app.diy.DiyUnlockRwState
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cache.DataCache
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.model.CustomTheme2
import com.bralerix.ui.PartnerWebPageActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import registry.AdRegistry
import remote.RemoteConfig
import java.io.File

/** The DIY finish screen: save, unlock by rewarded ad (or its timeout fallback), and part save. */
@RunWith(RobolectricTestRunner::class)
class DiyCompleteTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val bg = Bitmap.createBitmap(60, 44, Bitmap.Config.ARGB_8888)
    private val defaultBg = Bitmap.createBitmap(30, 22, Bitmap.Config.ARGB_8888)

    /**
     * Polls up to 200 times, idling the main looper and sleeping 10 ms between checks, so about 2
     * s of wall time plus the work itself; if the condition still fails, the final assert reports
     * it.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        assertTrue(cond())
    }

    /**
     * Each number indexes the two-entry property list, so theme(0, 1) locks both background and
     * button, and any other number throws.
     */
    private fun theme(vararg locked: Int) = DiyCompleteTheme().apply {
        theme = CustomTheme2()
        imageBitmap = bg
        defaultImageBitmap = defaultBg
        locked.forEach { listOf(lockGroup::bgLock, lockGroup::buttonLock)[it].set(Lock(1)) }
    }

    private fun open(t: DiyCompleteTheme): DiyThemeCompleteActivity {
        // The activity is built without an intent and reads the theme from the cache, so the put
        // has to come first.
        DataCache.put("key_custom_theme", t)
        return Robolectric.buildActivity(DiyThemeCompleteActivity::class.java).setup().get()
    }

    /** The themes saved so far (their folders, where ThemeManager finds DIY themes). */
    private fun saved() = File(app.filesDir, "diy").list().orEmpty().size

    @Test
    fun nothingLockedSavesAndCloses() {
        val a = open(theme())
        waitFor { a.isFinishing }
        assertEquals(1, saved())
        // With nothing locked, one theme is saved, the screen finishes and close holds true.
        assertEquals(true, a.unlockViewModel.close.value)
    }

    @Test
    fun lockedPartUnlocksByRewardedAdThenSaves() {
        awaitAdManagerStart()
        val a = open(theme(0))
        assertEquals(View.VISIBLE, a.binding.btnAction.visibility)
        // A locked part turns the action button into Unlock.
        assertEquals(a.getString(R.string.unlock), a.binding.btnAction.text.toString())
        waitFor { DiyUnlockRwState.isLoaded() }
        a.binding.btnAction.performClick()
        val dialog = a.downloadDialog!!
                // The wait skips the activity's own download dialog and needs a different dialog
                // to be showing.
                waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() !== dialog.dialog }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { a.isFinishing }
        // After the reward, the locked background's id 0 is selected and the theme is saved once.
        assertEquals(setOf("0"), a.sharedViewModel.selectedIds)
        assertEquals(1, saved())
    }

    @Test
    fun rewardTimeoutOpensPartnerOfferAndItsRewardUnlocks() {
        partnerOfferInsteadOfAds()
        val a = open(theme(0))
        a.binding.btnAction.performClick()
        waitFor { a.downloadDialog?.isShowing() == true }
        // 3000 ms of looper time reaches the offer timeout; a further 10000 ms must start nothing
        // more, so the offer opens only once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000))
        val offer = shadowOf(a).nextStartedActivityForResult
        assertEquals(PartnerWebPageActivity::class.java.name, offer.intent.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10000))
        assertEquals(null, shadowOf(a).nextStartedActivityForResult)
        shadowOf(a).receiveResult(offer.intent, Activity.RESULT_OK, Intent().putExtra("appluck_reward_result", true))
        waitFor { a.isFinishing }
        assertEquals(setOf("0"), a.sharedViewModel.selectedIds)
        awaitAdManagerStart() // the ad positions back for the tests after this one
    }

    @Test
    fun partSaveKeepsOnlyUnlockedParts() {
        val t = theme(0, 1)
        val a = open(t)
        // Id 1 is selected and marked unlocked by hand while 0 stays locked, so the action goes to
        // part save with this same theme object cached under key_save_part.
        a.sharedViewModel.selectedIds.add("1")
        a.sharedViewModel.unlockItems.value!!.single { it.type == 1 }.hasUnlocked = true
        a.binding.btnAction.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(DiyPartSaveActivity::class.java.name, next.component?.className)
        assertSame(t, DataCache.get("key_save_part"))
        // The still locked background is left out of unlockedTypes, and the part-save preview
        // shows the default bitmap instead of the chosen one.
        assertFalse("0" in t.unlockedTypes.split(","))
        val p = Robolectric.buildActivity(DiyPartSaveActivity::class.java, next).setup().get()
        val shown = (p.binding.keyboardView.binding.background.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertSame(defaultBg, shown)
        p.binding.btnSaveNow.performClick()
        // Saving shows the back group, hides the action and writes one theme folder; back then
        // finishes both screens.
        waitFor { p.binding.llBackGroup.visibility == View.VISIBLE }
        assertEquals(View.GONE, p.binding.btnAction.visibility)
        assertEquals(1, saved())
        p.binding.btnBack.performClick()
        assertTrue(p.isFinishing)
        waitFor { a.isFinishing }
    }
}

/** No ad positions any more: a rewarded unlock times out after 3 s and opens the partner offer. */
internal fun partnerOfferInsteadOfAds() {
    AdRegistry.instances.clear()
    // Refresh runs while the swapped values are in place, and the old values go back right after
    // it.
    val values = RemoteConfig::class.java.getDeclaredField("values").apply { isAccessible = true }
    val before = values.get(RemoteConfig)
    values.set(RemoteConfig, mapOf("appluck_reward" to """{"url":"http://127.0.0.1/offer","timeout":3000}"""))
    runBlocking { cl.RewardAdManager.refresh(true) }
    values.set(RemoteConfig, before)
}
