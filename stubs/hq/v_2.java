// Stand-in for kotlinx.coroutines.CompletedWithCancellation (obfuscated).
package hq;
public final class v_2 {
    public final Object result;
    public final wp.l_2 onCancellation;
    public v_2(Object result, wp.l_2 onCancellation) { this.result = result; this.onCancellation = onCancellation; }
}
