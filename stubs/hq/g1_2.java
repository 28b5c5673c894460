// Stand-in for kotlinx.coroutines.Job as the shrinker renamed it; b_2.a is its context key.
package hq;
import java.util.concurrent.CancellationException;
public interface g1_2 extends op.f.Element {
    final class b_2 implements op.f.Key<g1_2> {
        public static final b_2 a = new b_2();
    }
    boolean isActive();
    CancellationException f();
    void a(CancellationException cause);
}
