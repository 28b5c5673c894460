/*
 * Lazily builds a log message using AdShowHelper.version as read at invocation time.
 */
package app.ads.version

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object AdConfigVersionMessage : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "adConfig version ${AdShowHelper.version}"
    }
}
