package strings;

public final class DensityUtils {
    public static String concat(String a, String b) {
        return a + b;
    }
}
