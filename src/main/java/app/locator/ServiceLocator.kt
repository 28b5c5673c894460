/*
 * Hands out shared service objects: getService(Class) returns an instance cached by class name and
 * builds one through creator on a miss, while the companion maps a ServiceType to a lazily built
 * settings object. Both creator and cache start null; with no creator nothing is built, and with
 * no cache nothing is kept.
 */
package app.locator

import reflect.Reflection

import java.util.HashMap

class ServiceLocator {

    var creator: Reflection? = null
    var cache: HashMap<String, Any>? = null

    // Returns the cached instance for the class, or creates and caches a new one
    fun <T> getService(type: Class<T>): T? {
        val name = type.name
        val cached = cache?.get(name)
        if (cached != null) {
            return cached as T?
        } else {
            var service: T? = null
            try {
                service = creator?.create(type)
            } catch (e: Exception) {
                e.printStackTrace()
                // A creation failure returns null and caches nothing, so the next call tries
                // again.
                return null
            }
            try {
                service?.let { cache?.put(name, it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return service
        }
    }

    companion object {
        private val settings by lazy { setting.KeyboardSettings() }

        /** The keyboard service of the given type. */
        @JvmStatic
        fun getService(type: ServiceType): Any = when (type) {
            ServiceType.SERVICE_SETTING -> settings
        }

        val instance: ServiceLocator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator() }
    }

}
