package adreport

import android.util.Log
import logging.AdLogger

object AdErrorReporter {
    /** Logs a failed ad load of [oid] when ad logging is on. */
    @JvmStatic
    fun report(oid: String, errorMsg: String) {
        if (AdLogger.enabled) Log.w(AdLogger.tag, "$oid load failed: $errorMsg")
    }
}
