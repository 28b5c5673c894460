// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion (obfuscated). Only an undispatched
// coroutine's frame has a completion to update, and these continuations are never one.
package hq;
public final class z_2 {
    public static b2_2 d(op.d_2 continuation, op.f context, Object oldValue) {
        return continuation instanceof b2_2 ? (b2_2) continuation : null;
    }
}
