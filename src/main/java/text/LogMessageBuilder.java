package text;

public final class LogMessageBuilder {
    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }

    /** s followed by n, in a builder sized to cap. */
    public static String concat(int cap, String s, int n) {
        return new StringBuilder(cap).append(s).append(n).toString();
    }
}
