package ads

import android.os.Looper
import app.ads.version.AdShowHelper
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.AdRegistry
import remote.RemoteConfig
import java.util.concurrent.atomic.AtomicBoolean

/** Runs the main looper until [done]; AdManager's start finishes on it. */
internal fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** A start left unfinished by an earlier test (its looper is gone) is made again. */
internal fun awaitAdManagerStart() {
    if (AdShowHelper.version == 0 || AdRegistry.instances.isEmpty()) {
        (AdManager::class.java.getDeclaredField("initStarted").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        AdManager.initialize(RuntimeEnvironment.getApplication())
    }
    await { AdShowHelper.version != 0 && AdRegistry.instances.isNotEmpty() }
    AdRegistry.instances.forEach { it.clear() } // loads left pending by an earlier test's activity
}

/** AdManager as App starts it: the bundled config, later remote configs, and the SDK-ready listeners. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private fun remoteAdConfig(version: Int?) {
        val json = if (version == null) null else """{"version":$version,"ad_positions":[{"oid":"remote_i","format":1,"ads":[[{"source":"max","priority":1,"value":"r"}]]}]}"""
        RemoteConfig::class.java.getDeclaredField("values").apply { isAccessible = true }.set(RemoteConfig, if (json == null) emptyMap() else mapOf("ad_config" to json))
    }

    @Before
    fun started() = awaitAdManagerStart()

    @After
    fun noRemoteValues() = remoteAdConfig(null)

    @Test
    fun remoteConfigReplacesTheBundledOneOnlyWithAHigherVersion() {
        val version = AdShowHelper.version
        remoteAdConfig(version)
        AdManager.configChangeListener.onUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AdRegistry.find("remote_i"))
        assertNotNull(AdRegistry.find("wp_unlock_rw"))

        remoteAdConfig(version + 1)
        AdManager.configChangeListener.onComplete()
        await { AdShowHelper.version == version + 1 }
        assertNotNull(AdRegistry.find("remote_i"))
        assertNull(AdRegistry.find("wp_unlock_rw"))
    }

    @Test
    fun everyWaitingListenerHearsThatTheSdksAreReady() {
        for (name in listOf("admobReady", "applovinReady")) {
            (AdManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        }
        var splash = 0
        var main = 0
        AdManager.addInitializedListener(object : AdManager.AdCallback { override fun onInitialized() { splash++ } })
        AdManager.addInitializedListener(object : AdManager.AdCallback { override fun onInitialized() { main++ } })
        AdManager.onAdMobReady()
        assertEquals(0, splash + main)
        AdManager.onAppLovinReady()
        assertEquals(1, splash)
        assertEquals(1, main)
    }
}
