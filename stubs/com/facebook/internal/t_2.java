// Stand-in for kotlinx-serialization's JSON exception factory (under a short name in this package).
package com.facebook.internal;
public class t_2 {
    public static RuntimeException h(int offset, String message) {
        return new IllegalArgumentException(offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message);
    }
    public static RuntimeException i(int offset, String message, CharSequence input) {
        return h(offset, message + "\nJSON input: " + input);
    }
}
