// Stand-in for the Singular SDK (renamed internals: the SDK instance, its event tracker, its config and ad-revenue data).
// No network: tracked events are kept in memory in the order sent.
package analytics

import analyticscore.SessionSettings

class InitConfig(val apiKey: String, val secret: String) {
    override fun toString() = "InitConfig(apiKey=$apiKey)"
}

class AdRevenue(val adPlatform: String, val currency: String, val revenue: Double) {
    override fun toString() = "AdRevenue($adPlatform, $revenue $currency)"
}

object SingularSdk {
    var sessionSettings: SessionSettings? = null
        private set
    val errors = mutableListOf<Throwable>()

    fun init(config: InitConfig) { sessionSettings = SessionSettings(config) }
    fun isReady(): Boolean = sessionSettings != null
    fun logError(e: Throwable) { errors.add(e) }

    val tracker = Tracker()

    class Tracker {
        val sent = mutableListOf<Pair<String, Any?>>()
        fun trackEvent(name: String, args: Any?) {
            check(isReady()) { "Singular is not initialized" }
            sent.add(name to args)
        }
    }
}
