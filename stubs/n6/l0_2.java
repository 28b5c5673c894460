// Stand-in for ExoPlayer's Util: SDK level and locale-free formatting.
package n6;
import java.util.Locale;
public class l0_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
    public static String p(String format, Object... args) { return String.format(Locale.US, format, args); }
}
