/*
 * On invoke, returns the log text for a custom event that failed to send.
 */
package singular

class CustomEventFailedMessage(val eventName: String) : () -> Any {
    override fun invoke(): Any {
        return "Singular send custom event failed: $eventName"
    }
}
