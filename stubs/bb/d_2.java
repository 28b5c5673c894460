// Stand-in for the OM SDK's argument check.
package bb;
public final class d_2 {
    public static void i(Object o, String message) { if (o == null) throw new IllegalArgumentException(message); }
}
