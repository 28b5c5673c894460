package analytics

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.bralerix.plugin.track.TrackSpec

/**
 * The app's event log. Every event goes to [send], which writes it to the log (no analytics
 * SDK is bundled). [isAgree] caches the privacy consent (preference "isAgree").
 */
object Analytics {
    @JvmStatic
    var isAgree: Boolean = false

    /** The last event sent, as "category/action {params}". */
    @JvmStatic
    var lastEvent: String? = null
        private set

    @JvmStatic
    fun send(category: String, action: String?, params: Map<String, String>?) {
        val event = "$category/$action ${params ?: emptyMap<String, String>()}"
        lastEvent = event
        Log.i("Analytics", event)
    }

    @JvmStatic
    fun logEvent(ctx: Context?, category: String, action: String) = send(category, action, null)

    @JvmStatic
    fun logPageEvent(ctx: Context?, page: String, action: String, params: AnalyticsParams?) =
        send(page, action, params?.values)

    @JvmStatic
    fun trackEvent(ctx: Context?, category: String, action: String, params: AnalyticsParams?) =
        send(category, action, params?.values)

    @JvmStatic
    fun reportEvent(ctx: Context?, category: String, action: String, params: AnalyticsParams?) =
        send(category, action, params?.values)

    @JvmStatic
    fun track(category: String, action: String, params: AnalyticsParams?) = send(category, action, params?.values)

    @JvmStatic
    fun report(category: String, action: String?, params: AnalyticsParams?) = send(category, action, params?.values)

    @JvmStatic
    fun report(category: String, action: String?, spec: TrackSpec?) = send(category, action, spec?.toMap())

    /** Logs that [page] was shown, with the fragment's class as the screen. */
    @JvmStatic
    fun logPage(fragment: Fragment, page: String) =
        send(page, "show", mapOf("screen" to fragment.javaClass.simpleName))

    @JvmStatic
    fun reportPageView(fragment: Fragment, page: String) = logPage(fragment, page)

}
