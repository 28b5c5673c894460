/*
 * Forwards custom event names to the Singular SDK tracker when the SDK is ready and the name
 * passes StringChecks. When g_2.debugLog is set, it then writes a debug log line.
 */
package singular

import android.util.Log
import analytics.SingularSdk
import analyticscore.SessionSettings
import analyticscore.StringChecks
import com.google.gson.internal.g_2

/**
 * 向Singular 上报事件
 */
object SingularReporter {

    /**
     * 自定义事件上传到Singular
     *
     *  `eventName`  - 事件名称
     */
    @JvmStatic
    fun sendCustomEvent(eventName: String) {
        try {
            var reporter: SessionSettings? = SingularSdk.sessionSettings
            try {
                // If the SDK is not ready, the event is dropped without error, and control still
                // reaches the debug log line below.
                if (SingularSdk.isReady()) {
                    if (StringChecks.isValid(eventName)) {
                        SingularSdk.tracker.trackEvent(eventName, null)
                    } else {
                        reporter = SingularSdk.sessionSettings
                    }
                }
            } catch (e: RuntimeException) {
                // RuntimeExceptions from the SDK are passed to logError and stop here, so control
                // continues to the debug log below.
                SingularSdk.logError(e);
                reporter = SingularSdk.sessionSettings
            }
            if (g_2.debugLog) {
                Log.d("SingularReporter", "Singular custom event sent: $eventName")
            }
        } catch (e: Exception) {
            if (g_2.debugLog) {
                Log.d("SingularReporter", "Singular send custom event failed: $eventName")
            }
        }
    }
}
