package utils;

import android.util.Log;

/** Reports a caught exception that the app goes on after: logged with its level (0 = plain report). */
public final class ErrorReporter {
    public static void report(Throwable t) {
        reportWithLevel(t, 0);
    }

    public static void reportWithLevel(Throwable t, int level) {
        Log.w("ErrorReporter", "level " + level, t);
    }
}
