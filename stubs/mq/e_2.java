// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation: e is the wrapped
// continuation, g its thread-context count or element.
package mq;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
public class e_2 implements Continuation<Object> {
    public final Continuation<Object> e;
    public Object g;
    public e_2(Continuation<Object> e) { this.e = e; }
    @Override public CoroutineContext getContext() { return e.getContext(); }
    @Override public void resumeWith(Object result) { e.resumeWith(result); }
}
