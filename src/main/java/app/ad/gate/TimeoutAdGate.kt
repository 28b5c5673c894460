/*
 * Holds back a loaded ad unit while units of equal or higher priority still load, until the
 * timeout set by schedule passes, and fires callback on the main thread if that timeout elapses
 * first.
 */
package app.ad.gate

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.kk.adpack.config.AdUnit

class TimeoutAdGate(private val timeoutMillis: Long) : AdGate {
    private var lastRequestTime = 0L
    private val handler = Handler(Looper.getMainLooper())

    var callback: (() -> Unit)? = null

    private val timeoutRunnable = Runnable {
        callback?.invoke()
    }

    override fun schedule() {
        // Each call restarts the window and the pending timeout; before any call, the window is
        // the first timeoutMillis after boot.
        lastRequestTime = SystemClock.elapsedRealtime()
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeoutMillis)
    }

    // Within the timeout, a loaded unit has to wait while a unit of equal or higher priority is still loading.
    override fun isReady(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>): Boolean {
        val withinTimeout = SystemClock.elapsedRealtime() < lastRequestTime + timeoutMillis

        val ready = when {
            withinTimeout && loadingAdUnits.isNotEmpty() -> {
                // E.g. a loaded unit of priority 2 waits while [3, 1] are loading, but is ready
                // with only [1] loading.
                val hasHigherPriority = loadingAdUnits.any { it.priority >= loadedAdUnit.priority }
                !hasHigherPriority
            }
            else -> true
        }

        if (ready) {
            handler.removeCallbacks(timeoutRunnable)
        }
        return ready
    }
}
