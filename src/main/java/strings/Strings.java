/*
 * Joins two strings; a null argument appears as the text null.
 */
package strings;

public final class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
