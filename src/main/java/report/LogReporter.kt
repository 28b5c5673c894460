package report

import analytics.Analytics

/** Reports an ad failure of a position (oid) with its message. */
object LogReporter {
    fun report(oid: String, msg: String) = Analytics.send("ad", "load_failed", mapOf("oid" to oid, "msg" to msg))
}
