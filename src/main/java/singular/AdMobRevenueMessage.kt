/*
 * On invoke, returns the log text for an AdMob revenue report, using the revenue's toString.
 */
package singular

import analytics.AdRevenue

class AdMobRevenueMessage(val revenue: AdRevenue) : () -> Any {
    override fun invoke(): Any {
        return "revenueAdMob $revenue"
    }
}
