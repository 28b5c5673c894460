/*
 * Reads and writes strings in the private sugar_agent preference file, which prefs fetches anew on
 * each call. putString saves through apply, which writes to disk in the background.
 */
package device;

import android.content.Context;

/** The stats agent's own preference file. */
public final class AgentPreferences {
    static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sugar_agent", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
