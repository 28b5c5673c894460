package com.quaberia.diy.theme.create

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

/** Material 1.4.0 (the newest that aapt 10 takes) keeps private the state that later releases expose as isScrolledDown. */
internal val HideBottomViewOnScrollBehavior<*>.isScrolledDown: Boolean
    get() = HideBottomViewOnScrollBehavior::class.java.getDeclaredField("currentState")
        .apply { isAccessible = true }.getInt(this) == 1
