/*
 * Combines other registered ad positions, named by oid, into one position that tries them in list
 * order. It counts as loaded when any member is, loads and listens through all of them, and shows
 * or hands out the first ready member's ad. It keeps no ads of its own, so update and clear do
 * nothing.
 */
package adcore

import android.app.Activity
import ads.AdItem
import com.kk.adpack.config.AdUnit
import listener.AdListener
import registry.AdRegistry

/** Tries the listed oids in order. */
class AdChain(private val name: String, private val ids: List<String>, private val fullscreen: Boolean) : AdSource {
    /**
     * Looked up anew on each use, so an oid with no registered source is skipped.
     */
    private val members: List<AdSource> get() = ids.mapNotNull { AdRegistry.find(it) }

    override fun id() = name
    override fun isFullscreen() = fullscreen
    override fun items(): Collection<String> = ids
    override fun update(previous: AdSource) {}
    override fun clear() {}
    override fun adUnit(activity: Activity): AdUnit? = members.firstNotNullOfOrNull { it.adUnit(activity) }
    override fun isLoaded(placement: Any?) = members.any { it.isLoaded(placement) }
    override fun addListener(listener: AdListener) = members.forEach { it.addListener(listener) }
    override fun removeListener(listener: AdListener) = members.forEach { it.removeListener(listener) }
    override fun load(activity: Activity, listener: AdListener?) = members.forEach { it.load(activity, listener) }
    override fun show(activity: Activity, placement: String?) =
        members.firstOrNull { it.isLoaded(placement) }?.show(activity, placement ?: name) ?: false
    override fun take(activity: Activity?): AdItem? = members.firstNotNullOfOrNull { it.take(activity) }
}
