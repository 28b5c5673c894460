/*
 * Appends count to the caller's builder in place, only when the InputCommit tag is loggable at
 * VERBOSE.
 */
package logging;

import android.util.Log;

/** Logs the input-commit counters. */
public final class Logger {
    public static void logCount(StringBuilder message, int count) {
        if (Log.isLoggable("InputCommit", Log.VERBOSE)) Log.v("InputCommit", message.append(count).toString());
    }
}
