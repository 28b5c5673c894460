// Stand-in for kotlin.Result: a is exceptionOrNull.
package kp;
public final class k_2 {
    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
