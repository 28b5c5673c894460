// Stand-in for kotlinx-serialization's AbstractPolymorphicSerializer: the serializer registered for a type name.
package tq;
import java.util.HashMap;
import java.util.Map;
public class b_2 implements qq.a_2 {
    public final rq.e_2 d;
    public final Map<String, qq.a_2> subclasses = new HashMap<>();
    public b_2(rq.e_2 d) { this.d = d; }
    /**
     * decoder is ignored, where the library looks the name up in the decoder's serializers module.
     */
    public qq.a_2 a(uq.g_2 decoder, String type) { return subclasses.get(type); }
    @Override public rq.e_2 getDescriptor() { return d; }
    @Override public Object deserialize(uq.g_2 in) { throw new IllegalStateException("polymorphic values are read through their type"); }
}
