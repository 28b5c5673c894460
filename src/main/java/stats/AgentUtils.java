package stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/** The stats agent's session ids, stored tokens and keys, daily counts and payload encoding. */
public final class AgentUtils {
    /** The session key sent in the metadata of keyed data types; made by prepare(). */
    public static byte[] keyBytes = new byte[0];

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sugar_agent", Context.MODE_PRIVATE);
    }

    /** A session id is its creation time in milliseconds. */
    public static String newSessionId() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String[] getTokenPair(Context context, String key) {
        SharedPreferences p = prefs(context);
        return new String[] {p.getString("token0_" + key, null), p.getString("token1_" + key, null)};
    }

    /** The install's key pair, made once and kept. */
    public static String[] getKeyPair(Context context) {
        SharedPreferences p = prefs(context);
        if (!p.contains("key0")) p.edit().putString("key0", hex(16)).putString("key1", hex(16)).apply();
        return new String[] {p.getString("key0", null), p.getString("key1", null)};
    }

    static String hex(int n) {
        byte[] b = new byte[n];
        new SecureRandom().nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public static void prepare() {
        if (keyBytes.length == 0) keyBytes = hex(16).getBytes(StandardCharsets.US_ASCII);
    }

    public static boolean isLoggable() {
        return StatsConfig.DEBUG || Log.isLoggable("sugar", Log.VERBOSE);
    }

    public static void log(String tag, String message) {
        Log.d("sugar", tag + ": " + message);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Today's count under key. */
    public static int getDailyCount(Context context, String key) {
        return prefs(context).getInt(key + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), 0);
    }

    /** The data gzipped; null when it can't be. */
    public static byte[] encode(String data, int type) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
                zip.write(data.getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
