/*
 * On invoke, returns the log text for an uninstall-tracking call, including its token.
 */
package singular

class UninstallTokenMessage(val token: String) : () -> Any {
    override fun invoke(): Any {
        return "trackUninstall fcmDeviceToken $token"
    }
}
