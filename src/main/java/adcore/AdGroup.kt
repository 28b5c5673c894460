/*
 * Runs one ad position whose units load layer by layer, keeping up to count loaded ads sorted by
 * unit priority. A load passes through nextLayer, loadUnit and onUnitDone. Loaded ads wait as
 * candidates until every unit of the layer has answered or the gate allows the best one, and then
 * accept moves them into the cache. A layer with no ad moves on to the next, and past the last one
 * the listeners hear "no fill". layer is -1 while no load runs.
 */
package adcore

import android.app.Activity
import app.ad.gate.AdGate
import app.ad.gate.TimeoutAdGate
import ads.AdItem
import com.kk.adpack.config.AdUnit
import listener.AdListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Loads the units layer by layer (each layer in priority order), keeps up to [count] ads, and lets
 * [gate] decide when a loaded unit may be used while others of the layer still load.
 */
class AdGroup(
    private val id: String,
    private val layers: List<List<AdUnit>>,
    private val refill: Boolean,
    private val count: Int,
    private val gate: AdGate,
    private val fullscreen: Boolean,
    private val scatterLoading: Boolean,
) : AdSource {
    private val listeners = CopyOnWriteArraySet<AdListener>()
    private val cache = ArrayList<AdItem>()
    private val loading = ArrayList<AdUnit>()
    private val candidates = ArrayList<AdItem>()
    private var layer = -1
    private var activityRef: WeakReference<Activity>? = null
    /** The position that replaced this one under the same key; an ad of this one still on screen reports to it. */
    private var successor: AdGroup? = null
    /**
     * Follows successor links to the newest group, so events of an ad shown before a replacement
     * reach the listeners that moved there.
     */
    private val current: AdGroup get() = successor?.current ?: this

    init {
        (gate as? TimeoutAdGate)?.callback = { candidates.maxByOrNull { it.adUnit.priority }?.let { accept() } }
    }

    override fun id() = id
    override fun isFullscreen() = fullscreen
    override fun items(): Collection<String> = layers.flatten().map { it.value }
    /** The ads [previous] loaded under its units are kept here, and a load it had under way goes on here, so its listeners hear of it. */
    override fun update(previous: AdSource) {
        val old = previous as? AdGroup ?: return
        if (old === this) return
        old.successor = this
        listeners.addAll(old.listeners)
        old.listeners.clear()
        cache.addAll(old.cache)
        old.cache.clear()
        // If the old group had a load running, a load starts again here with the old group's last
        // activity, if that activity still exists.
        if (old.layer >= 0) old.activityRef?.get()?.let { load(it, null) }
    }

    override fun clear() {
        cache.forEach { it.destroy() }
        cache.clear(); candidates.clear(); loading.clear(); layer = -1
    }

    override fun adUnit(activity: Activity): AdUnit? = cache.firstOrNull()?.adUnit
    override fun isLoaded(placement: Any?) = cache.isNotEmpty()
    override fun addListener(listener: AdListener) { listeners.add(listener) }
    override fun removeListener(listener: AdListener) { listeners.remove(listener) }

    override fun load(activity: Activity, listener: AdListener?) {
        listener?.let { listeners.add(it) }
        activityRef = WeakReference(activity)
        // With the cache already full, the caller's listener is told at once and nothing loads.
        if (cache.size >= count) { listener?.onAdLoaded(id); return }
        if (layer >= 0) return
        nextLayer(activity, 0)
    }

    private fun nextLayer(activity: Activity, index: Int) {
        if (index >= layers.size) {
            layer = -1
            listeners.forEach { it.onAdFailed(id, "no fill") }
            return
        }
        layer = index
        val units = layers[index]
        loading.addAll(units)
        gate.schedule()
        // Scattered loading tries the units one at a time from the first. Otherwise all units of
        // the layer load at once and none chains to the next.
        if (scatterLoading) loadUnit(activity, units, 0) else units.indices.forEach { loadUnit(activity, units, it, false) }
    }

    private fun loadUnit(activity: Activity, units: List<AdUnit>, i: Int, chain: Boolean = true) {
        val unit = units[i]
        AdLoaders.load(activity, id, unit) { item, _ ->
            loading.remove(unit)
            // An ad that arrives after the layer has ended, for example after accept already ran,
            // goes straight to the cache while there is room and is destroyed otherwise.
            if (item != null && layer < 0) { if (cache.size < count) cache.add(item) else item.destroy(); return@load }
            if (item != null) candidates.add(item)
            else if (chain && i + 1 < units.size && candidates.isEmpty()) { loadUnit(activity, units, i + 1); return@load }
            else if (chain) loading.removeAll(units.drop(i + 1).toSet())
            onUnitDone(activity)
        }
    }

    private fun onUnitDone(activity: Activity) {
        if (layer < 0) return
        val best = candidates.maxByOrNull { it.adUnit.priority }
        when {
            // While units still load and the gate does not allow the best candidate, or nothing
            // has loaded yet, neither branch runs and the group waits for the next answer.
            best != null && (loading.isEmpty() || gate.isReady(best.adUnit, loading.toList())) -> accept()
            best == null && loading.isEmpty() -> nextLayer(activity, layer + 1)
        }
    }

    private fun accept() {
        candidates.sortByDescending { it.adUnit.priority }
        cache.addAll(candidates)
        candidates.clear()
        cache.sortByDescending { it.adUnit.priority }
        // For example, with count 2, a cache holding one priority-5 ad and candidates of priority
        // 9 and 3 become 9, 5, 3, and the priority-3 ad is destroyed.
        while (cache.size > count) cache.removeAt(cache.size - 1).destroy()
        layer = -1
        loading.clear()
        listeners.forEach { it.onAdLoaded(id) }
    }

    override fun show(activity: Activity, placement: String?): Boolean {
        if (!fullscreen) return false
        val item = cache.firstOrNull() ?: return false
        cache.remove(item)
        item.setDelegateOid(placement ?: id)
        val shown = item.present(activity, object : AdItem.Events {
            override fun onOpened() = current.listeners.forEach { it.onAdOpened(id) }
            override fun onRewarded() = current.listeners.forEach { it.onAdRewarded(id) }
            override fun onClosed() {
                current.listeners.forEach { it.onAdClosed(id) }
                if (refill) current.load(activity, null)
            }
            override fun onFailed() = current.listeners.forEach { it.onAdFailed(id, "not shown") }
        })
        return shown
    }

    override fun take(activity: Activity?): AdItem? {
        val item = cache.firstOrNull() ?: return null
        cache.remove(item)
        if (refill) (activity ?: activityRef?.get())?.let { load(it, null) }
        return item
    }
}
