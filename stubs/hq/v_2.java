// Stand-in for kotlinx.coroutines.CompletedWithCancellation.
package hq;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/**
 * Lacks the library data class's field-based equals and toString.
 */
public final class v_2 {
    public final Object result;
    public final Function1<Throwable, Unit> onCancellation;
    public v_2(Object result, Function1<Throwable, Unit> onCancellation) { this.result = result; this.onCancellation = onCancellation; }
}
