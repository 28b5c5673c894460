/*
 * Decides whether a loaded ad unit may be used while other units still load.
 */
package app.ad.gate

import com.kk.adpack.config.AdUnit

interface AdGate {
    fun schedule()

    fun isReady(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>): Boolean
}
