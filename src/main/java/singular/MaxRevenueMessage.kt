/*
 * On invoke, returns the log text for a MAX revenue report.
 */
package singular

import analytics.AdRevenue

class MaxRevenueMessage(val revenue: AdRevenue) : () -> Any {
    override fun invoke(): Any {
        return "revenueMAX $revenue"
    }
}
