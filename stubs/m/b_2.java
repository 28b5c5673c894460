// Stand-in for kotlinx-serialization's JsonObjectBuilder: g puts an element and returns the one it replaced.
package m;
import java.util.LinkedHashMap;
import java.util.Map;
public class b_2 {
    public final Map<String, uq.h_2> content = new LinkedHashMap<>();
    public uq.h_2 g(String key, uq.h_2 element) { return content.put(key, element); }
    public uq.w_2 a() { return new uq.w_2(content); }
}
