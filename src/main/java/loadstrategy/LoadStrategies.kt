package loadstrategy

import app.ad.gate.AdGate
import com.kk.adpack.config.AdUnit

object LoadStrategies {
    /** The first unit that loads is used at once. */
    @JvmField
    val DEFAULT: AdGate = object : AdGate {
        override fun schedule() {}
        override fun isReady(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>) = true
    }
}
