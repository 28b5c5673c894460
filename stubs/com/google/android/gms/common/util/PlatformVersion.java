// Stand-in for Play services' PlatformVersion.
package com.google.android.gms.common.util;
public class PlatformVersion {
    public static boolean isAtLeastQ() { return android.os.Build.VERSION.SDK_INT >= 29; }
}
