// Stand-in for kotlin.jvm.internal.Intrinsics and the stdlib helpers merged under this name.
package e9;
public class a_2 {
    public static void p(Object o, String name) {
        if (o == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
    public static void o(Object o, String expression) {
        if (o == null) throw new NullPointerException(expression + " must not be null");
    }
    public static String p0(String s, Object o) { return s + o; }
    public static Object B(Throwable t) { return kotlin.ResultKt.createFailure(t); }
}
