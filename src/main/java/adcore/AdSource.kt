package adcore

import android.app.Activity
import ads.AdItem
import com.kk.adpack.config.AdUnit
import listener.AdListener

/** One configured ad position (or a second name for one) that loads and keeps ads for its oid. */
interface AdSource {
    fun id(): String
    fun key(): String = id()
    fun isFullscreen(): Boolean
    /** The ad-unit ids it loads from. */
    fun items(): Collection<String>
    /** Takes over [previous], the source it replaces under the same key: its listeners and its loaded ads; an ad of it still on screen reports here. */
    fun update(previous: AdSource)
    fun clear()
    fun adUnit(activity: Activity): AdUnit?
    fun canShow(placement: String?): Boolean = isLoaded(placement)
    fun isLoaded(placement: Any?): Boolean
    fun addListener(listener: AdListener)
    fun removeListener(listener: AdListener)
    fun load(activity: Activity, listener: AdListener?)
    fun show(activity: Activity, placement: String?): Boolean
    /** Takes the best loaded (native or banner) ad out of the cache. */
    fun take(activity: Activity?): AdItem?
}
