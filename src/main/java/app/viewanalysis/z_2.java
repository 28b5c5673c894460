package app.viewanalysis;

/** The Kotlin class of a Java class, as messages print it. */
public final class z_2 {
    public static Object a(Class<?> c) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(c);
    }
}
