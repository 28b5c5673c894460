// Stand-in for the Facebook SDK's FetchedAppSettingsManager: settings per app id.
package com.facebook.internal;
import java.util.HashMap;
import java.util.Map;
public class g_2 {
    public static final Map<String, f> settings = new HashMap<>();
    public static f f(String appId, boolean forceFetch) { return settings.get(appId); }
}
