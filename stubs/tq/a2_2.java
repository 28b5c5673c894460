// Stand-in for kotlinx-serialization's String serializer: reads a JSON primitive's content.
package tq;
public class a2_2 implements qq.b_2 {
    public static final a2_2 a = new a2_2();
    static final rq.e_2 D = new rq.f_2("kotlin.String", false);
    @Override public rq.e_2 getDescriptor() { return D; }
    @Override public Object deserialize(uq.g_2 d) { return com.google.gson.internal.g_2.asJsonPrimitive(d.m()).f(); }
}
