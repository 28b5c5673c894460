// Stand-in for kotlinx-serialization's JsonObject: an ordered map of elements.
package uq;
import java.util.LinkedHashMap;
import java.util.Map;
public class w_2 extends h_2 {
    /**
     * Mutable here, unlike the library's read-only JsonObject map.
     */
    public final Map<String, h_2> content;
    public w_2(Map<String, h_2> content) { this.content = new LinkedHashMap<>(content); }
    public h_2 get(Object key) { return content.get(key); }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, h_2> e : content.entrySet())
            b.append(b.length() > 1 ? "," : "").append(org.json.JSONObject.quote(e.getKey())).append(':').append(e.getValue());
        return b.append('}').toString();
    }
}
