package app.viewanalysis;

/** The Kotlin class of a Java class, as messages print it. */
public final class KotlinClasses {
    public static Object of(Class<?> type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
