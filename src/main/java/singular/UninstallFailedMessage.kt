/*
 * Single shared message producer that, on invoke, returns the text for a failed uninstall-tracking
 * call.
 */
package singular

object UninstallFailedMessage : () -> Any {
    override fun invoke(): Any {
        return "trackUninstall failed"
    }
}
