package cl

import analytics.AnalyticsParams
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.RemoteConfig

/**
 * The fallback of a rewarded unlock: when the reward video has not loaded within [getTimeoutMillis],
 * the partner offer page (remote value "appluck_reward": url, title, reward_time, timeout) is opened
 * instead, and its result unlocks (launch comes with that page's activity).
 */
object RewardAdManager {
    private const val DEFAULT_TIMEOUT = 10_000L

    class Offer(val url: String, val title: String?, val rewardTime: Int, val timeout: Long)

    @Volatile
    private var offer: Offer? = null
    private var loaded = false

    fun isEnabled(): Boolean = offer != null

    fun getTimeoutMillis(): Long = offer?.timeout ?: DEFAULT_TIMEOUT

    /** Reads the offer from the remote values, once, or again when [force]. */
    suspend fun refresh(force: Boolean) {
        if (loaded && !force) return
        offer = withContext(Dispatchers.Default) { parse(RemoteConfig.getString("appluck_reward")) }
        loaded = true
    }

    internal fun parse(json: String): Offer? = try {
        val o = JsonParser.parseString(json).asJsonObject
        val url = o.get("url")?.asString
        if (url.isNullOrBlank()) null
        else Offer(url, o.get("title")?.asString, o.get("reward_time")?.asInt ?: 0, o.get("timeout")?.asLong ?: DEFAULT_TIMEOUT)
    } catch (e: Exception) {
        null
    }

    /** Opens the partner offer page (when there is an offer); its result comes back through [launcher]. */
    fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>, spec: TrackSpec) {
        val o = offer ?: return
        val intent = PartnerWebPageActivity.createIntent(activity, o.title, o.url, o.rewardTime)
        AnalyticsParams.attach(intent, spec)
        launcher.launch(intent)
    }
}
