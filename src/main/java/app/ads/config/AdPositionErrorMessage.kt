/*
 * Lazily builds the debug message logged when the parser skips a position, embedding the
 * position's string form.
 */
package app.ads.config

import com.kk.adpack.config.AdPosition
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AdPositionErrorMessage(val position: AdPosition) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "$position config error, skipped"
    }
}
