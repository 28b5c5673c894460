// Stand-in for kotlinx-serialization's LinkedHashMapSerializer: reads a JSON object into a map with the value serializer.
package tq;
import java.util.LinkedHashMap;
import java.util.Map;
public class v0<K, V> implements qq.b_2 {
    final qq.b_2 k, v;
    final rq.e_2 d = new rq.f_2("kotlin.collections.LinkedHashMap", false);
    public v0(qq.b_2 k, qq.b_2 v) { this.k = k; this.v = v; }
    @Override public rq.e_2 getDescriptor() { return d; }
    @Override public Object deserialize(uq.g_2 in) {
        Map<String, Object> out = new LinkedHashMap<>();
        uq.w_2 o = (uq.w_2) in.m();
        // Keys stay raw strings and k is never used, unlike the library, which decodes keys with
        // it.
        for (Map.Entry<String, uq.h_2> e : o.content.entrySet())
            out.put(e.getKey(), v.deserialize(new vq.u_2(in.e(), null, null, v.getDescriptor()) { @Override public uq.h_2 m() { return e.getValue(); } }));
        return out;
    }
}
