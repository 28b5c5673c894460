// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion. Only an undispatched
// coroutine's frame has a completion to update, and these continuations are never one.
package hq;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
public final class z_2 {
    public static b2_2 d(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return continuation instanceof b2_2 ? (b2_2) continuation : null;
    }
}
