// Stand-in for Guava's ListenableFuture.
package v7;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
public interface a_2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
