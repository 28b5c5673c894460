// Stand-in for ExoPlayer's MediaSourceList: h records DRM session acquisitions.
package m4;
import java.util.ArrayList;
import java.util.List;
public class d1_2 {
    public final Events h = new Events();
    public static class Events {
        public final List<Object[]> acquired = new ArrayList<>();
        /**
         * Only stores the arguments, and no listener is told.
         */
        public void F(Integer windowIndex, n5.v_2.b_2 id, int state) { acquired.add(new Object[] {windowIndex, id, state}); }
    }
    public static class a_2 {
        public final d1_2 this$0;
        public a_2(d1_2 owner) { this$0 = owner; }
    }
}
