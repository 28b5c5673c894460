package cache

/** Objects handed from one screen to the next within the process (not persisted). */
object DataCache {
    private val map = HashMap<String, Any?>()

    @JvmStatic
    fun put(key: String, value: Any?) = synchronized(map) { map[key] = value }

    @JvmStatic
    fun get(key: String): Any? = synchronized(map) { map[key] }

    @JvmStatic
    fun remove(key: String): Any? = synchronized(map) { map.remove(key) }
}
