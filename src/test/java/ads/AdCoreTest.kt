/*
 * Robolectric tests of the ad layer: position, alias and chain parsing, the priority timeout gate,
 * native slot rendering and the rewarded unlock flow. setUp starts an activity, calls
 * awaitAdManagerStart and refills AdRegistry from the parsed local config, so each test starts
 * from the same positions. idle runs the queued main-looper tasks, which lets loads and callbacks
 * complete.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import adcore.AdAlias
import app.ad.gate.TimeoutAdGate
import app.ads.config.AdConfigParser
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.ikeyboard.theme.black.pink.simple.R
import com.kk.adpack.config.AdConfig
import com.kk.adpack.config.AdUnit
import listener.AdListener
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import reader.LocalConfigReader
import registry.AdRegistry
import ui.WpDetailNaItem
import ui.WpUnlockRwItem
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdCoreTest {
    /**
     * The config JSON uses snake_case keys such as ad_positions, which this naming policy maps
     * onto the config fields.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    private lateinit var activity: Activity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        awaitAdManagerStart()
        // Cleared first so that positions registered by an earlier test don't remain.
        AdRegistry.instances.clear()
        AdRegistry.instances.addAll(AdConfigParser.parseAdPositions(gson.fromJson(LocalConfigReader.read(activity), AdConfig::class.java)))
    }

    @Test
    fun parserBuildsGroupsAliasesAndChainsByPriority() {
        // Covers priority sorting within a group, a second group, an entry without a priority, a
        // null position, aliases to an existing and a missing id, and chains with a missing member
        // and with mixed formats.
        val json = """{"version":3,"ad_positions":[
            {"oid":"a_i","format":1,"ads":[[{"source":"max","priority":1,"value":"low"},{"source":"max","priority":5,"value":"high"},
              {"source":"max","priority":3,"value":"mid"}],[{"source":"max","priority":9,"value":"next"}]]},
            {"oid":"b_na","ads":[[{"source":"admob","format":4,"priority":1,"value":"n"}]]},
            {"oid":"bad","ads":[[{"source":"max","format":1,"value":"no_priority"}]]}, null],
            "ad_shares":{"c_i":"a_i","d_i":"missing"},
            "ad_chains":{"chain":["a_i","missing","c_i"],"mixed":["a_i","b_na"]}}"""
        val sources = AdConfigParser.parseAdPositions(gson.fromJson(json, AdConfig::class.java))
        // Only these four ids come out; bad, the null entry, d_i and mixed yield no source.
        assertEquals(listOf("a_i", "b_na", "c_i", "chain"), sources.map { it.id() })
        // The first group's units come out by priority from high to low (5, 3, 1), followed by the
        // later group's unit.
        assertEquals(listOf("high", "mid", "low", "next"), sources[0].items().toList())
        assertTrue(sources[0].isFullscreen())
        assertFalse(sources[1].isFullscreen())
        // The alias reports fullscreen, like its target a_i.
        assertTrue(sources[2] is AdAlias && sources[2].isFullscreen())
        // The missing id is skipped, leaving a_i then c_i.
        assertEquals(listOf("a_i", "c_i"), sources[3].items().toList())
    }

    @Test
    fun timeoutGateHoldsLowerPriorityUntilTimeout() {
        val gate = TimeoutAdGate(3000)
        var fired = false
        gate.callback = { fired = true }
        val high = AdUnit("max", 1, 5, "high", false)
        val low = AdUnit("max", 1, 1, "low", false)
        gate.schedule()
        // Before the timeout, the priority-1 unit isn't ready against either a higher-priority
        // unit or one of equal priority.
        assertFalse(gate.isReady(low, listOf(high)))
        assertFalse(gate.isReady(low, listOf(AdUnit("max", 1, 1, "same", false))))
        // Moves the main looper's clock forward by the full 3000 ms timeout, which runs the
        // delayed callback.
        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS)
        assertTrue(fired)
        assertTrue(gate.isReady(low, listOf(high)))
    }

    @Test
    fun nativeSlotRendersIntoContainer() {
        val container = FrameLayout(activity)
        WpDetailNaItem.show(container, activity)
        // The first show, made before any load has finished, leaves the container hidden; idle
        // lets the load complete.
        assertEquals(View.GONE, container.visibility)
        idle()
        WpDetailNaItem.show(container, activity)
        // After loading, each show renders the next ad; this one has a MediaView and a headline.
        assertEquals(View.VISIBLE, container.visibility)
        val admob = container.getChildAt(0)
        assertNotNull(admob.findViewById<MediaView>(R.id.mediaView))
        assertEquals("Ad", admob.findViewById<TextView>(R.id.headline).text)
        // A third show leaves a MaxNativeAdView bound to max_native2 as the first child.
        WpDetailNaItem.show(container, activity)
        val max = container.getChildAt(0) as MaxNativeAdView
        assertEquals(R.layout.max_native2, max.binder.layoutResourceId)
        assertEquals("Ad", max.findViewById<TextView>(R.id.maxTitle).text)
    }

    @Test
    fun rewardedUnlockReachesListener() {
        // Records the listener's rewarded flag at close; it stays null until the ad closes.
        var rewardedOnClose: Boolean? = null
        val listener = object : AdListener() {
            override fun onAdClosed(oid: String) { rewardedOnClose = rewarded }
        }
        WpUnlockRwItem.load(activity, listener)
        idle()
        assertTrue(WpUnlockRwItem.isLoaded())
        assertTrue(WpUnlockRwItem.show(activity))
        // Showing alone doesn't close the ad, so the close callback hasn't run yet.
        assertNull(rewardedOnClose)
        // Dismissing the shown dialog closes the ad, and after idle the listener has seen rewarded
        // as true.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(true, rewardedOnClose)
        // isLoaded is true again after the close.
        assertTrue(WpUnlockRwItem.isLoaded())
    }
}
