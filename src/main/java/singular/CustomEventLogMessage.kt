/*
 * On invoke, returns a log line joining event name, value and parameters; a null Bundle prints as
 * "null".
 */
package singular

import android.os.Bundle

class CustomEventLogMessage(
    val eventName: String,
    val eventValue: String,
    val parameters: Bundle?
) : () -> Any {
    override fun invoke(): Any {
        return "$eventName $eventValue $parameters"
    }
}
