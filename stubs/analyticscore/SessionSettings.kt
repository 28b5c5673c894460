// Stand-in for Singular SDK internals (renamed): the session settings built from the init config, and its string checks.
package analyticscore

import analytics.InitConfig

class SessionSettings(val config: InitConfig)

object StringChecks {
    /** A usable event name: not null and not blank. */
    fun isValid(s: String?): Boolean = !s.isNullOrBlank()
}
