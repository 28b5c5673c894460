package com.kk.adpack.config

/** The ad configuration (bundled asset or remote "ad_config"), read by Gson with snake_case keys. */
class AdConfig(
    val version: Int = 0,
    val adPositions: List<AdPosition?>? = null,
    val adShares: Map<String, String>? = null,
    val adChains: Map<String, List<String>>? = null,
) {
    companion object {
        @JvmField val EMPTY = AdConfig()
    }
}

/** One configured position: its oid and layers of units in priority order. */
class AdPosition(
    val oid: String? = null,
    val format: Int? = null,
    val ads: List<List<AdUnitConfig?>?>? = null,
    val loadStrategy: Int? = null,
    val timeout: Long? = null,
    val refill: Int? = null,
    val count: Int? = null,
    val scatterLoading: Int? = null,
) {
    override fun toString() = "AdPosition(oid=$oid, format=$format, ads=$ads)"
}

class AdUnitConfig(
    val source: String? = null,
    val format: Int? = null,
    val priority: Int? = null,
    val value: String? = null,
    val refill: Int? = null,
) {
    override fun toString() = "$source:$value"
}

/** One ad unit of a network ("max" or "admob"). */
class AdUnit(val source: String, val format: Int, val priority: Int, val value: String, val refill: Boolean) {
    override fun toString() = "$source/$format/$priority/$value"
}

object AdFormat {
    const val INTERSTITIAL = 1
    const val REWARDED = 2
    const val BANNER = 3
    const val NATIVE = 4
    const val MREC = 7

    @JvmField val FULLSCREEN_FORMATS: Collection<Int> = setOf(INTERSTITIAL, REWARDED)
}
