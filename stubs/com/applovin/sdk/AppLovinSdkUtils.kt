// Stand-in for com.applovin.sdk.AppLovinSdkUtils: dp to pixel conversion.
package com.applovin.sdk

import android.content.Context

object AppLovinSdkUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)
}
