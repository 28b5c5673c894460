// Stand-in for kotlinx.coroutines.ExecutorCoroutineDispatcherImpl: a dispatcher over an Executor.
package hq;
import java.util.concurrent.Executor;
public class y0_2 extends o0_2 {
    public final Executor executor;
    public y0_2(Executor executor) { this.executor = executor; }
    @Override public kotlinx.coroutines.CoroutineDispatcher a() { return kotlinx.coroutines.ExecutorsKt.from(executor); }
}
