package service

import setting.KeyboardSettings

/** The app-wide services by type, each made once. */
object ServiceLocator {
    private val services = HashMap<ServiceType, Any>()

    @JvmStatic
    @Synchronized
    fun getService(type: ServiceType): Any? = services.getOrPut(type) {
        when (type) { ServiceType.SERVICE_SETTING -> KeyboardSettings() }
    }
}
