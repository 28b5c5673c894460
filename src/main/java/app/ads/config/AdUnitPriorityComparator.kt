/*
 * Orders ad units by descending priority, so the highest-priority unit sorts first.
 */
package app.ads.config

import com.kk.adpack.config.AdUnit
import java.util.Comparator

class AdUnitPriorityComparator : Comparator<AdUnit> {
    override fun compare(p1: AdUnit, p2: AdUnit): Int {
        return compareValues(p2.priority, p1.priority)
    }
}
