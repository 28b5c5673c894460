// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (obfuscated): e is the wrapped
// continuation, g its thread-context count or element.
package mq;
public class e_2 implements op.d_2 {
    public final op.d_2 e;
    public Object g;
    public e_2(op.d_2 e) { this.e = e; }
    @Override public op.f getContext() { return e.getContext(); }
    @Override public void resumeWith(Object result) { e.resumeWith(result); }
}
