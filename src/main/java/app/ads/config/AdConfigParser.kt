/*
 * Builds the ad source list from an AdConfig. Each valid position becomes an AdGroup with
 * priority-sorted units and a load gate, then shares add AdAlias entries and chains add AdChain
 * entries. Shares and chains are resolved by searching the list built so far, so they can only
 * refer to positions or entries added before them.
 */
package app.ads.config

import adcore.AdAlias
import adcore.AdChain
import adcore.AdGroup
import adcore.AdSource
import android.util.Log
import app.ad.gate.AdGate
import app.ad.gate.TimeoutAdGate
import com.facebook.appevents.j_2
import com.kk.adpack.config.AdConfig
import com.kk.adpack.config.AdFormat
import com.kk.adpack.config.AdUnit
import loadstrategy.LoadStrategies
import logging.AdLog

object AdConfigParser {

    @JvmStatic
    fun parseAdPositions(config: AdConfig): List<AdSource> {
        val adPositions = config.adPositions
        // Null or empty positions return at once, so shares and chains are not processed either.
        if (adPositions.isNullOrEmpty()) {
            return emptyList()
        }
        val sourceList = mutableListOf<AdSource>()

        adPositions.forEach { position ->
            val adSource = position?.let {
                val posFormat = it.format
                // ads is a list of unit lists. A unit is kept only if it has a source, a priority
                // and a value, and it takes the position's format when it has none of its own.
                it.ads?.mapNotNull { units ->
                    units?.mapNotNull { unit ->
                        val source = unit?.source
                        val format = unit?.format ?: posFormat
                        val priority = unit?.priority
                        val id = unit?.value
                        if (unit == null || source.isNullOrBlank()
                            || format == null || priority == null
                            || id.isNullOrBlank()) {
                            return@mapNotNull null
                        }
                        AdUnit(
                            source,
                            format,
                            priority,
                            id,
                            unit.refill == 1,
                        )
                    }
                }?.filter { it.isNotEmpty() }?.takeIf {
                    !it.isNullOrEmpty()
                            && it.none { unit -> unit.isEmpty() }
                }?.let { units ->
                    it.oid?.takeIf {
                        it.isNotBlank()
                    }?.let { id ->
                        val sortedUnits = units.map {
                            // Highest priority comes first: units with priorities 1, 5 and 3 end
                            // up ordered 5, 3, 1.
                            it.sortedWith(AdUnitPriorityComparator())
                        }
                        val loadStrategy = it.loadStrategy
                        val timeout = it.timeout
                        // Strategy 2 needs a positive timeout. With timeout 0 or null it falls
                        // through to the default, because it is not 1.
                        val adGate: AdGate = when {
                            loadStrategy == 2
                                    && timeout != null
                                    && timeout > 0 -> {
                                TimeoutAdGate(timeout)
                            }
                            loadStrategy == 1 -> {
                                j_2.WAIT_FOR_HIGHER_PRIORITY
                            }
                            else -> {
                                LoadStrategies.DEFAULT
                            }
                        }
                        // count is clamped to at least 1, so null, 0 or -2 all give 1. The
                        // fullscreen flag comes from the first unit of the first list, which is
                        // that list's highest-priority unit after sorting.
                        AdGroup(
                            id,
                            sortedUnits,
                            1 == it.refill,
                            maxOf(1, it.count ?: 1),
                            adGate,
                            AdFormat.FULLSCREEN_FORMATS.contains(sortedUnits.first().first().format),
                            it.scatterLoading == 1,
                        )
                    }
                } ?: run {
                    val msg = AdPositionErrorMessage(it)
                    if (AdLog.isDebug) {
                        Log.e(AdLog.TAG, msg.invoke().toString())
                    }
                    null
                }
            }

            adSource?.let { sourceList.add(it) }
        }

        // Each share adds an alias under its key for the first source whose id matches the value,
        // and the alias inherits that source's fullscreen flag; unmatched values are ignored.
        config.adShares?.forEach { (key, value) ->
            sourceList.firstOrNull { it.id() == value }?.let {
                sourceList.add(AdAlias(key, it, it.isFullscreen()))
            }
        }

        // Unknown ids in a chain are dropped silently. The chain is kept if at least one id
        // resolves and all resolved sources agree on fullscreen.
        config.adChains?.forEach { (chainName, adIds) ->
            val chainSources = adIds.mapNotNull { id ->
                sourceList.firstOrNull { it.id() == id }
            }

            if (chainSources.isNotEmpty()) {
                val firstFormat = chainSources.first().isFullscreen()
                if (chainSources.all { source -> source.isFullscreen() == firstFormat }) {
                    sourceList.add(
                        AdChain(
                            chainName,
                            chainSources.map { source -> source.id() },
                            firstFormat
                        )
                    )
                } else {
                    if (AdLog.isDebug) {
                        Log.e(AdLog.TAG, "$chainName config error: $adIds should ALL be fullscreen（or opposite）format, skipped")
                    }
                }
            } else {
                if (AdLog.isDebug) {
                    Log.e(AdLog.TAG, "$chainName config error: $adIds not available, skipped")
                }
            }
        }
        return sourceList
    }
}
