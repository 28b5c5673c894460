/*
 * On invoke, returns the failure log text for a MAX revenue report, naming the ad unit.
 */
package singular

import com.kk.adpack.max.model.MaxAdResult

class MaxRevenueFailedMessage(val result: MaxAdResult) : () -> Any {
    override fun invoke(): Any {
        return "revenueMAX ${result.adUnitId} failed"
    }
}
