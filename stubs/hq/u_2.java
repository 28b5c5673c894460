// Stand-in for kotlinx.coroutines.CompletedExceptionally.
package hq;
public class u_2 {
    public final Throwable a;
    public u_2(Throwable a) { this.a = a; }
}
