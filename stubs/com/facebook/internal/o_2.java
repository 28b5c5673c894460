package com.facebook.internal;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.ikeyboard.theme.black.pink.simple.R;

/** Stands in for Facebook SDK's Utility class: B = is a network connected; N = Glide model of the built-in wallpaper. */
public final class o_2 {
    public static boolean B(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Object N(Resources res) {
        return R.drawable.wallpaper_default;
    }
}
