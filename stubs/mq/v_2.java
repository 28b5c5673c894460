// Stand-in for kotlinx.coroutines.internal.ThreadContextKt. These contexts carry no
// thread-context elements, so there is never a thread state to update or restore.
package mq;
import kotlin.coroutines.CoroutineContext;
public final class v_2 {
    public static final t_2 a_5 = new t_2("NO_THREAD_ELEMENTS");
    public static Object b(CoroutineContext context, Object countOrElement) { return a_5; }
    public static void a(CoroutineContext context, Object oldState) {}
}
