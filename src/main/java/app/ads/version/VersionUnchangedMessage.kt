/*
 * Lazily supplies a fixed message for when the version is unchanged.
 */
package app.ads.version

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object VersionUnchangedMessage : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "version not changed"
    }
}
