/*
 * Starts the AdMob and AppLovin SDKs, picks an ad config from remote or bundled JSON, turns it
 * into the position instances held in AdRegistry, and tells registered listeners once both SDKs
 * and the registry are ready. initialize runs once on a main-thread coroutine, moving SDK setup to
 * Dispatchers.Default and config reading to Dispatchers.IO. Three AtomicBoolean flags gate
 * notification: onAdMobReady, onAppLovinReady and onRegistryReady each set one and call
 * notifySdkInitialized, which dispatches only when all are set. Remote config callbacks go to
 * onRemoteUpdate, which swaps in a newer config's positions and hands each old instance over to
 * its successor, while AdShowHelper.version records which config version is live.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.annotation.MainThread
import cache.AdConfigCache
import com.applovin.exoplayer2.a0_2
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.kk.adpack.config.AdConfig
import com.bralerix.plugin.manager.App
import common.AdSettings
import app.core.AppUtils
import core.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AdLogger
import app.ads.config.AdConfigParser
import placements.HomeFeedNativeAd
import placements.StickerFeedNativeAd
import placements.TabChangeInterstitialAd
import placements.ThemeApplyInterstitialAd
import placements.ThemeDetailInterstitialAd
import placements.ThemeDetailNativeAd
import placements.ThemeUnlockRewardAd
import reader.LocalConfigReader
import registry.AdRegistry
import registry.RemoteUpdateMessage
import remote.RemoteConfig
import cl.RewardAdManager
import ui.WpFeedNaItem
import ui.WpUnlockRwItem
import util.StringUtils
import app.ads.version.AdConfigVersionMessage
import app.ads.version.AdShowHelper
import views.AdViewFactoryRegistry
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

object AdManager {

    /**
     * Set by the device check in initialize; when true, initialize also registers this device as
     * an AdMob test device.
     */
    var devMode = false
    /**
     * Copied from devMode in initialize and switches on the logging in AdLogger, AdSettings and
     * this object.
     */
    var debugMode = false

    /**
     * Guards initialize so its body runs at most once per process; later calls only log an error.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * Set by onAdMobReady; one of the three flags notifySdkInitialized waits for.
     */
    private val admobReady = AtomicBoolean(false)
    /**
     * Set by onAppLovinReady, or directly when AppLovin setup throws.
     */
    private val applovinReady = AtomicBoolean(false)
    /** Set once initialize has built AdRegistry: listeners hear of the SDKs only then. */
    private val registryReady = AtomicBoolean(false)

    /**
     * Main-dispatcher scope shared by initialize and onRemoteUpdate, so their registry changes and
     * AdShowHelper.version writes run on the main thread between suspensions.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + AppUtils.createJob())
    }

    /**
     * Maps camelCase fields to snake_case JSON keys, e.g. a field named adUnits would read the key
     * ad_units; used for both the bundled and the remote config.
     */
    private val gson by lazy {
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    /**
     * Returns null on any read or parse failure instead of throwing, so callers fall back to
     * AdConfig.EMPTY through withDefault.
     */
    private fun readLocalConfig(): AdConfig? = try {
        val context = AppHolder.getInstance().context
        val json = LocalConfigReader.read(context)
        gson.fromJson(json, AdConfig::class.java)
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    private fun withDefault(config: AdConfig?): AdConfig = config ?: AdConfig.EMPTY

    /**
     * Receives onInitialized on the main thread once both SDKs and the registry are ready.
     */
    interface AdCallback {
        fun onInitialized()
    }

    /**
     * Listeners are held weakly. One no longer referenced elsewhere drops out without being
     * notified. The value is the listener's class name, used for de-duplication.
     */
    private val initListeners = WeakHashMap<AdCallback, String>()

    /**
     * Callable from Java as a static method. Only the first call does anything, and the readiness
     * flags it leads to are set asynchronously, so callers learn of completion through
     * addInitializedListener rather than on return.
     */
    @JvmStatic
    fun initialize(context: Context) {
        if (!initStarted.compareAndSet(false, true)) {
            Log.e("AdPack:", " AdManager:  initial()： sdk already initial")
            return
        }
        // Newer remote configs reach onRemoteUpdate whichever screen the app starts on.
        if (configChangeListener !in RemoteConfig.listeners) RemoteConfig.listeners.add(configChangeListener)

        // The steps run in order: debug flags, SDK setup on Default, config choice on IO, then the
        // registry rebuild back on Main.
        scope.launch {
            // Dev mode is on when the TopActivity tool is installed on the device.
            devMode = try {
                context.packageManager.getPackageInfo("com.willme.topactivity", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: Exception) {
                false
            }
            debugMode = devMode

            if (debugMode) {
                Log.i("AdPack:", " AdManager:  initial()：init start")
            }
            AdLogger.enabled = debugMode
            StringUtils.setTag("AdPack")
            AdLogger.tag = "AdPack"
            com.google.gson.internal.g_2.debugLog = debugMode
            AdSettings.verbose = debugMode

            // Returning from this block does not set admobReady or applovinReady; apart from the
            // AppLovin failure path below, those flags are set only through onAdMobReady and
            // onAppLovinReady.
            withContext(Dispatchers.Default) {
                MobileAds.initialize(context, MobileAdsInitListener)
                if (devMode) {
                    try {
                        val id = Settings.Secure.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        // The uppercase MD5 of ANDROID_ID becomes the only test device id; any
                        // failure in this block is swallowed so test setup cannot stop
                        // initialization.
                        if (!TextUtils.isEmpty(id)) {
                            val md5 = common.md5(id)
                            val deviceId = md5.uppercase()
                            val testDeviceIds = ArrayList<String>().apply { add(deviceId) }
                            val requestConfiguration = RequestConfiguration.Builder()
                                .setTestDeviceIds(testDeviceIds)
                                .build()
                            MobileAds.setRequestConfiguration(requestConfiguration)

                        }
                    } catch (e: Exception) {
                    }
                }

                try {
                    val applovinSdk = AppLovinSdk.getInstance(context)
                    applovinSdk.setMediationProvider("max")
                    applovinSdk.getSettings().setVerboseLogging(debugMode)
                    applovinSdk.getSettings().setCreativeDebuggerEnabled(false)
                    applovinSdk.initializeSdk(a0_2.ON_APPLOVIN_READY)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A failed AppLovin setup still marks it ready, so the three-flag gate is not
                    // held shut by it.
                    applovinReady.set(true)
                    notifySdkInitialized()
                }
            }

            // An empty remote string means the bundled JSON, or AdConfig.EMPTY, is used; otherwise
            // the higher version wins and a tie goes to the bundled config.
            val config = withContext(Dispatchers.IO) {
                val remoteConfig = RemoteConfig.getString("ad_config")
                if (remoteConfig.isEmpty()) {
                    val localCfg = withDefault(readLocalConfig())
                    if (debugMode) {
                        Log.i(
                            "AdPack:",
                            " AdManager:  getAdConfig: use local config version: ${localCfg.version}"
                        )
                    }
                    return@withContext localCfg
                }

                val remoteCfg = gson.fromJson(remoteConfig, AdConfig::class.java)
                val localCfg = readLocalConfig()
                val remoteVersion = remoteCfg?.version ?: 0
                val localVersion = localCfg?.version ?: 0
                // E.g. remote 5 and local 3 uses remote; remote 3 and local 3 uses local; a remote
                // string parsing to null counts as version 0, so local or EMPTY is used.
                val cfg = if (remoteVersion > localVersion) remoteCfg ?: withDefault(localCfg) else withDefault(localCfg)
                if (debugMode) {
                    Log.i(
                        "AdPack:",
                        " AdManager:  getAdConfig: remoteVersion = $remoteVersion , localVersion = $localVersion"
                    )
                }
                cfg
            }

            // Replaces the registry's view factories with the current NativeAdViewFactories list
            // each time this runs.
            NativeAdViewFactories.factories.let { factories ->
                AdViewFactoryRegistry.factories.clear()
                for (factory in factories) {
                    AdViewFactoryRegistry.factories.add(factory)
                }
            }
            // A newer config that onRemoteUpdate applied while this one was read stays.
            if (AdShowHelper.version > (config?.version ?: 0)) return@launch onRegistryReady()
            // Old instances are cleared before being dropped, then replaced by the positions
            // parsed from the chosen config.
            AdRegistry.instances.forEach { instance -> instance.clear() }
            AdRegistry.instances.clear()
            config?.let { AdRegistry.instances.addAll(AdConfigParser.parseAdPositions(it)) }

            // Records the live version that later onRemoteUpdate calls compare against.
            AdShowHelper.version = config?.version ?: 0
            if (AdLogger.enabled) {
                Log.i(AdLogger.tag, AdConfigVersionMessage.invoke().toString())
            }
            // The chosen config is persisted through AdConfigCache after the registry is rebuilt.
            AdConfigCache.store.save(config)
            // Sets the third flag only after the registry has been rebuilt or left to a newer
            // config, so listeners are not told earlier.
            onRegistryReady()

            if (debugMode) {
                Log.i("AdPack:", " AdManager:  initial()：init complete")
            }
        }
    }

    /**
     * Must be called on the main thread; if everything is ready the listener runs synchronously
     * within this call.
     */
    @MainThread
    fun addInitializedListener(listener: AdCallback) {
        // Once both SDKs and the ad registry are ready, the listener is called at once and not stored.
        if (admobReady.get() && applovinReady.get() && registryReady.get()) {
            listener.onInitialized()
            if (debugMode) {
                Log.i("AdPack:", " AdManager:  addInitializedListener: onInitialized listener=$listener")
            }
            return
        }

        // Registering replaces any earlier listener of the same class, so only the latest of each
        // class is notified.
        val name = listener.javaClass.name
        // Each class name appears at most once in the map, so stopping at the first match is
        // enough.
        val iterator = initListeners.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value == name) {
                iterator.remove()
                break
            }
        }
        initListeners[listener] = name
    }

    /**
     * Called from initialize once AdRegistry is filled, or when a newer remote config has already
     * filled it.
     */
    private fun onRegistryReady() {
        registryReady.set(true)
        notifySdkInitialized()
    }

    /**
     * Entry point for the AdMob ready signal; notifySdkInitialized posts to the main handler when
     * it is called off the main thread.
     */
    fun onAdMobReady() {
        admobReady.set(true)
        notifySdkInitialized()
    }

    /**
     * Entry point for the AppLovin ready signal, handled the same way as onAdMobReady.
     */
    fun onAppLovinReady() {
        applovinReady.set(true)
        notifySdkInitialized()
    }

    /**
     * Every call made while all three flags are set dispatches again, and listeners stay in
     * initListeners, so a repeated ready call notifies them a second time.
     */
    fun notifySdkInitialized() {
        if (debugMode) {
            Log.i(
                "AdPack:",
                " AdManager:  notifySdkInitialized: admob: ${admobReady.get()} , applovin: ${applovinReady.get()}"
            )
        }
        // Nothing is dispatched until all three flags are set. Off the main thread, the work is posted
        // to the main handler.
        if (!admobReady.get() || !applovinReady.get() || !registryReady.get()) return

        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchInitialized()
        } else {
            // If App's mainHandler is null, nothing is posted and no listener is notified from
            // this call.
            App.getInstance().mainHandler?.post(com.facebook.appevents.h_2.DISPATCH_INITIALIZED)
        }
    }

    /**
     * Null when the remote string is empty; unlike initialize, there is no bundled fallback here.
     */
    private fun fetchRemoteAdConfig(): AdConfig? {
        val remoteConfig = RemoteConfig.getString("ad_config")
        if (remoteConfig.isEmpty()) return null
        return gson.fromJson(remoteConfig, AdConfig::class.java)
    }

    /**
     * Runs on each remote-config callback. Only a config with a higher version than
     * AdShowHelper.version changes the registry: e.g. live 4 and remote 5 swaps positions, while
     * remote 4 or 3 leaves them as they are.
     */
    private fun onRemoteUpdate() {
        scope.launch {

            val remoteCfg = withContext(Dispatchers.IO) {
                fetchRemoteAdConfig()
            }
            if (remoteCfg == null) {
                if (debugMode) {
                    Log.e("AdPack:", " AdManager:  onRemoteUpdate: remote AdConfig is null")
                }
                return@launch
            }

            val newVersion = remoteCfg.version
            val oldVersion = AdShowHelper.version
            if (debugMode) {
                Log.i("AdPack:", " AdManager:  onRemoteUpdate: newVersion = $newVersion , oldVersion = $oldVersion")
            }
            if (newVersion > oldVersion) {
                when (AdShowHelper.version) {
                    remoteCfg.version -> if (AdLogger.enabled) {
                        Log.e(AdLogger.tag, "version not changed")
                    }
                    else -> {
                        // Snapshot of position key to ad-unit ids for instances that have both,
                        // used for the log message and to decide whether any handover is needed.
                        val oldCfgs = mutableMapOf<String, Collection<String>>()
                        AdRegistry.instances.forEach { instance ->
                            val positionId = instance.key()
                            val adUnitIds = instance.items()
                            if (positionId.isNotEmpty() && adUnitIds.isNotEmpty()) {
                                oldCfgs[positionId] = adUnitIds
                            }
                        }

                        // Keyed by position key; if two old instances share a key, associateBy
                        // keeps the last one.
                        val previous = AdRegistry.instances.associateBy { it.key() }
                        val positions = AdConfigParser.parseAdPositions(remoteCfg)
                        // An empty parse leaves the current instances in place, though the version
                        // and cache below still move to the new config.
                        if (positions.isNotEmpty()) {
                            AdRegistry.instances.clear()
                            AdRegistry.instances.addAll(positions)
                        }

                        val msg = RemoteUpdateMessage(oldCfgs)
                        if (AdLogger.enabled) {
                            Log.i(AdLogger.tag, msg.invoke())
                        }

                        // New positions whose key existed before take over the previous position's
                        // listeners and the ads it loaded under the previous ad-unit ids through update.
                        if (oldCfgs.isNotEmpty()) {
                            AdRegistry.instances.forEach { instance ->
                                previous[instance.key()]?.let { instance.update(it) }
                            }
                        }
                        // The replaced instances are cleared, as initialize clears them, once their
                        // successors have taken over their ads.
                        if (positions.isNotEmpty()) previous.values.forEach { it.clear() }
                        AdShowHelper.version = remoteCfg.version
                        if (AdLogger.enabled) {
                            Log.i(AdLogger.tag, AdConfigVersionMessage.invoke().toString())
                        }
                        AdConfigCache.store.save(remoteCfg)
                    }
                }
            }
            // Reward ads are refreshed after every non-null remote config, whether or not its
            // version was newer.
            RewardAdManager.refresh(true)
        }
    }

    /**
     * Registered with RemoteConfig at the start of initialize; completion and update both go
     * through the same version check.
     */
    val configChangeListener = object : RemoteConfig.RemoteConfigListener {
        override fun onComplete() {
            if (debugMode) {
                Log.i("AdPack:", " AdManager:  onComplete: remote -> success")
            }
            onRemoteUpdate()
        }

        override fun onUpdate() {
            if (debugMode) {
                Log.i("AdPack:", " AdManager:  onUpdate: remoteConfig ")
            }
            onRemoteUpdate()
        }
    }

    /**
     * Iterates the weak map on the main thread; entries with a null key are skipped.
     */
    fun dispatchInitialized() {
        initListeners.forEach { listener ->
            val key = listener.key
            if (key != null) {
                key.onInitialized()
                if (debugMode) {
                    Log.i("AdPack:", " AdManager:  onSdkInitialized: listener=$key")
                }
            }
        }
    }

    /**
     * Calls load on each of the nine placement objects with this activity, in the order listed.
     */
    fun attachActivity(activity: Activity) {
        HomeFeedNativeAd.load(activity)
        ThemeDetailInterstitialAd.load(activity)
        ThemeDetailNativeAd.load(activity)
        ThemeApplyInterstitialAd.load(activity)
        StickerFeedNativeAd.load(activity)
        WpFeedNaItem.load(activity)
        WpUnlockRwItem.load(activity)
        ThemeUnlockRewardAd.load(activity)
        TabChangeInterstitialAd.load(activity)
    }

}
