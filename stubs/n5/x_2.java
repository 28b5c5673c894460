// Stand-in for ExoPlayer's MediaSourceEventListener dispatcher: E reports a released period.
package n5;
import java.util.ArrayList;
import java.util.List;
public class x_2 {
    public final List<Object[]> released = new ArrayList<>();
    public void E(int windowIndex, v_2.b_2 id, s_2 period) { released.add(new Object[] {windowIndex, id, period}); }
    public static class a_2 {
        public final int a;
        public final v_2.b_2 b;
        public a_2(int windowIndex, v_2.b_2 id) { a = windowIndex; b = id; }
    }
}
