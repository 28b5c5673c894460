/*
 * On invoke, returns an init-failure log line, falling back to the exception's class name when it
 * has no message.
 */
package singular

class InitFailedMessage(val error: java.lang.Exception) : () -> Any {
    override fun invoke(): Any {
        return "Singular init failed: ${error.message ?: error::class.java.simpleName}"
    }
}
