// Stand-in for a string-builder helper moved into this package.
package android.support.v4.media;
public class a_2 {
    public static StringBuilder d(String a, int n, String b) { return new StringBuilder(a).append(n).append(b); }
}
