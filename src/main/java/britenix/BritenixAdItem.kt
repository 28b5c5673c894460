/*
 * Wraps an optional AdItem as a feed item of view type 1, which the adapter renders with its ad
 * row holder.
 */
package britenix

import ads.AdItem
import com.bralerix.ui.britenix.list.BritenixItem

class BritenixAdItem(ad: AdItem?) : BritenixItem(1) {
    var ad: AdItem? = null
    var adVisible = true

    init {
        this.ad = ad
    }

    override fun toString(): String {
        return "BritenixAdViewItem(ad=$ad)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is BritenixAdItem) return false
        // Equality and hashCode use only ad, so changing adVisible never makes two wrappers
        // differ.
        if (ad != other.ad) return false
        return true
    }

    override fun hashCode(): Int {
        return ad?.hashCode() ?: 0
    }
}
