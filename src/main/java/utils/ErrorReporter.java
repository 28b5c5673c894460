package utils;

import android.util.Log;

/** Reports a caught error to the log; the level says how serious it is (0 = plain). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        reportWithLevel(t, 0);
    }

    public static void reportWithLevel(Throwable t, int level) {
        Log.println(level > 0 ? Log.ERROR : Log.WARN, "ErrorReporter", Log.getStackTraceString(t));
    }
}
