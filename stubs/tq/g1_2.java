// Stand-in for kotlinx-serialization's NullableSerializer: JSON null reads as null, else the wrapped serializer reads.
package tq;
public class g1_2<T> implements qq.b_2 {
    final qq.b_2 s;
    final rq.e_2 d;
    public g1_2(qq.b_2 s) { this.s = s; d = new rq.f_2(s.getDescriptor().h() + "?", true); }
    @Override public rq.e_2 getDescriptor() { return d; }
    @Override public Object deserialize(uq.g_2 in) { return in.m() instanceof uq.u_2 ? null : s.deserialize(in); }
}
