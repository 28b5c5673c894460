package tracker

import analytics.Analytics

/** Counts what the keyboard is used for; each record goes to the event log as "stats". */
class StatsTracker private constructor() {
    private val counts = HashMap<Int, Int>()

    fun record(type: Int, value: String?) {
        val n = synchronized(counts) { (counts[type] ?: 0).plus(1).also { counts[type] = it } }
        Analytics.send("stats", type.toString(), mapOf("value" to (value ?: ""), "n" to n.toString()))
    }

    companion object {
        private val instance = StatsTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
