// Stand-in for the AppLovin SDK entry point (com.applovin.sdk.AppLovinSdk): no network; initializeSdk reports ready on the main thread.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor(val context: Context) {
    private val settings = AppLovinSdkSettings()
    var mediationProvider: String? = null
        private set
    var isInitialized = false
        private set

    fun setMediationProvider(provider: String) { mediationProvider = provider }
    fun getSettings(): AppLovinSdkSettings = settings

    fun initializeSdk(listener: SdkInitializationListener?) {
        Handler(Looper.getMainLooper()).post {
            isInitialized = true
            listener?.onSdkInitialized(AppLovinSdkConfiguration())
        }
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private var instance: AppLovinSdk? = null
        @JvmStatic @Synchronized
        fun getInstance(context: Context): AppLovinSdk =
            instance ?: AppLovinSdk(context.applicationContext ?: context).also { instance = it }
    }
}

/**
 * These flags are only stored: nothing here logs or opens a debugger, unlike the AppLovin SDK.
 */
class AppLovinSdkSettings {
    private var verbose = false
    private var creativeDebugger = false
    fun isVerboseLoggingEnabled() = verbose
    fun isCreativeDebuggerEnabled() = creativeDebugger
    fun setVerboseLogging(enabled: Boolean) { verbose = enabled }
    fun setCreativeDebuggerEnabled(enabled: Boolean) { creativeDebugger = enabled }
}

/**
 * Empty here, while the AppLovin SDK's configuration carries values such as getCountryCode.
 */
class AppLovinSdkConfiguration
