/*
 * Global ad-logging switch and tag; AdLog.isDebug reads the switch on every access.
 */
package logging

object AdLogger {
    @JvmField var enabled = false
    @JvmField var tag = "AdPack"
}

object AdLog {
    const val TAG = "AdPack"
    val isDebug: Boolean get() = AdLogger.enabled
}
