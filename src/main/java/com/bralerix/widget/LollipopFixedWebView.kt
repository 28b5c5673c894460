package com.bralerix.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that, on Android 5.0/5.1, is built on a fresh configuration context (their WebView crashes on the app's resources). */
class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(fixed(context), attrs) {
    private companion object {
        fun fixed(context: Context): Context =
            if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}
