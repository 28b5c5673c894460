/*
 * Declares a contract for setting and checking session details and session type constants.
 */
package session

interface SessionHandler {
    fun setSession(session: SessionDetails)
    fun isActive(): Boolean
    data class SessionDetails(val sessionId: String)

    enum class SessionType{
        CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI
    }
}
