package com.google.gson.internal;

import android.view.View;

/** App-wide helpers: the debug-log flag (set by AdManager) and view visibility shortcuts. */
public final class g_2 {
    public static boolean b;

    private g_2() {}

    public static void P(View view) {
        view.setVisibility(View.GONE);
    }

    public static void d0(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
