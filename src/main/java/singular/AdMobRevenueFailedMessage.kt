/*
 * On invoke, returns the log text for a failed AdMob revenue report on one ad unit.
 */
package singular

class AdMobRevenueFailedMessage(val adUnitId: String) : () -> Any {
    override fun invoke(): Any {
        return "revenueAdMob $adUnitId failed"
    }
}
