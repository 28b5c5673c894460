// Stand-in for Google Mobile Ads start-up (MobileAds, RequestConfiguration, the initialization listener): no network;
// initialize reports completion on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private var requestConfiguration = RequestConfiguration.Builder().build()

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        Handler(Looper.getMainLooper()).post { listener?.onInitializationComplete(InitializationStatus()) }
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) { requestConfiguration = configuration }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration
}

/**
 * Only the test device ids are kept here, unlike the real RequestConfiguration, which also carries
 * content-rating and child-directed treatment settings.
 */
class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var ids: List<String> = emptyList()
        fun setTestDeviceIds(testDeviceIds: List<String>?) = apply { ids = testDeviceIds ?: emptyList() }
        fun build() = RequestConfiguration(ids)
    }
}
