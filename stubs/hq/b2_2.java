// Stand-in for kotlinx.coroutines.UndispatchedCoroutine: p0 clears the saved thread context.
package hq;
public class b2_2 {
    public Object savedState;
    public boolean p0() {
        boolean had = savedState != null;
        savedState = null;
        return !had;
    }
}
