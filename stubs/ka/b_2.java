// Stand-in for the OM SDK's ScriptInjector: insertion points for a script tag in HTML.
package ka;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
public class b_2 {
    static Pattern p(String r) { return Pattern.compile(r, Pattern.CASE_INSENSITIVE); }
    public static final Pattern a = p("</head>"), b = p("<head(\\s[^>]*)?>"), c = p("</html>"), d = p("<html(\\s[^>]*)?>"),
            e = p("</body>"), f = p("<body(\\s[^>]*)?>"), g = p("<!DOCTYPE[^>]*>");
    // Puts tag before the first match outside the excluded ranges.
    public static boolean b(String html, StringBuilder out, Pattern p, String tag, int[][] excl) { return put(html, out, p, tag, excl, false); }
    // Puts tag after the first match outside the excluded ranges.
    public static boolean c(String html, StringBuilder out, Pattern p, String tag, int[][] excl) { return put(html, out, p, tag, excl, true); }
    static boolean put(String html, StringBuilder out, Pattern p, String tag, int[][] excl, boolean after) {
        Matcher m = p.matcher(html);
        next:
        while (m.find()) {
            for (int[] r : excl) if (m.start() >= r[0] && m.start() <= r[1]) continue next;
            int at = after ? m.end() : m.start();
            out.append(html, 0, at).append(tag).append(html, at, html.length());
            return true;
        }
        return false;
    }
}
