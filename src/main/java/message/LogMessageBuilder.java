/*
 * Starts a log message as a fresh StringBuilder already holding the given text.
 */
package message;

public final class LogMessageBuilder {
    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }
}
