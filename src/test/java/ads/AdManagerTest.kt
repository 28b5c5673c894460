package ads

import android.os.Looper
import app.ads.version.AdShowHelper
import bl.SplashActivity
import contentserver.LocalContentServer
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.time.Duration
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
    private fun config(version: Int) = """{"version":$version,"ad_positions":[{"oid":"remote_i","format":1,"ads":[[{"source":"max","priority":1,"value":"r"}]]}]}"""

    private fun remoteAdConfig(version: Int?) {
        val json = if (version == null) null else config(version)
        RemoteConfig::class.java.getDeclaredField("values").apply { isAccessible = true }.set(RemoteConfig, if (json == null) emptyMap() else mapOf("ad_config" to json))
    }

    @Before
    fun started() = awaitAdManagerStart()

    @After
    fun noRemoteValues() = remoteAdConfig(null)

    private fun flag(name: String) = AdManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as AtomicBoolean

    /** AdManager as a cold start finds it: nothing started, no ad list, no config version, no privacy dialog asked. */
    private fun coldStart() {
        listOf("initStarted", "admobReady", "applovinReady", "registryReady").forEach { flag(it).set(false) }
        AdRegistry.instances.forEach { it.clear() }
        AdRegistry.instances.clear()
        AdShowHelper.version = 0
        router.TabRouter::class.java.getDeclaredField("isShowing").apply { isAccessible = true }.setBoolean(null, false) // a privacy dialog another test left open
    }

    private fun launchSplash() = Robolectric.buildActivity(SplashActivity::class.java,
        RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName) }).setup().get()

    @Test
    fun theSplashShowsItsAdOnAColdStart() {
        coldStart()
        launchSplash() // waits for the SDKs, which answer (on the main thread) before the ad list is built
        AdManager.initialize(RuntimeEnvironment.getApplication())
        await { flag("registryReady").get() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true) // the splash ad, well before the 7 s timeout
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    /** Runs [block] with remote settings whose ad_config is [adConfig], served by a content server of its own. */
    private fun serving(adConfig: String, block: () -> Unit) {
        val data = Files.createTempDirectory("remote")
        Files.writeString(data.resolve("config.json"), com.google.gson.JsonObject().apply { addProperty("ad_config", adConfig) }.toString())
        val server = LocalContentServer(data, 0)
        val shared = System.getProperty(LocalContentServer.BASE_URL_PROPERTY)
        System.setProperty(LocalContentServer.BASE_URL_PROPERTY, server.baseUrl())
        try {
            block()
        } finally {
            if (shared == null) System.clearProperty(LocalContentServer.BASE_URL_PROPERTY) else System.setProperty(LocalContentServer.BASE_URL_PROPERTY, shared)
            server.stop()
            AdShowHelper.version = 0 // the next test starts AdManager again on the bundled config
        }
    }

    @Test
    fun aNewerRemoteConfigServedDuringTheStartStays() {
        val app = RuntimeEnvironment.getApplication()
        serving(config(5)) {
            coldStart()
            // The bundled config (version 1) is read while the served one (version 5) comes in and is applied.
            synchronized(app.assets) {
                AdManager.initialize(app)
                launchSplash() // listens for the remote settings
                await { Thread.getAllStackTraces().any { (t, stack) -> t.state == Thread.State.BLOCKED && stack.any { it.className == "reader.LocalConfigReader" } } }
                RemoteConfig.fetch()
                await { AdShowHelper.version == 5 }
            }
            await { flag("registryReady").get() }
            assertEquals(5, AdShowHelper.version)
            assertNotNull(AdRegistry.find("remote_i"))
        }
    }

    @Test
    fun aNewerRemoteConfigIsAppliedOnAStartWithoutTheSplash() {
        RemoteConfig.listeners.clear() // no splash has listened
        coldStart()
        AdManager.initialize(RuntimeEnvironment.getApplication())
        await { flag("registryReady").get() }
        serving(config(5)) {
            RemoteConfig.fetch()
            await { AdShowHelper.version == 5 }
        }
    }

    /** The splash ad loaded on the bundled config shows when a newer config with other ad units arrives, and the main screen follows its close. */
    @Test
    fun theSplashAdLoadedBeforeANewerRemoteConfigArrivesShows() {
        val app = RuntimeEnvironment.getApplication()
        coldStart()
        AdManager.initialize(app)
        launchSplash()
        await { AdRegistry.find("splash_i")?.isLoaded(null) == true } // on the bundled config's source; the splash holds a second
        val otherUnits = app.assets.open("ad_config.json").reader().readText()
            .replaceFirst("\"version\": 1", "\"version\": 5").replace("\"value\": \"", "\"value\": \"v5_")
        serving(otherUnits) {
            RemoteConfig.fetch()
            await { AdShowHelper.version == 5 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
            assertNull(shadowOf(app).peekNextStartedActivity())
            ShadowDialog.getLatestDialog().dismiss()
            await { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals("com.bralerix.ui.main.MainActivity", shadowOf(app).peekNextStartedActivity().component!!.className)
        }
    }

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
