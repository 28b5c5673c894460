// Stand-in for kotlinx-serialization's ArrayListSerializer: only its descriptor is used here.
package tq;
public class e_2<T> implements qq.b_2 {
    final qq.b_2 element;
    final rq.e_2 d;
    public e_2(qq.b_2 element) { this.element = element; d = new rq.f_2("kotlin.collections.ArrayList", false); }
    @Override public rq.e_2 getDescriptor() { return d; }
    @Override public Object deserialize(uq.g_2 in) { throw new UnsupportedOperationException("lists are not read by this stand-in"); }
}
