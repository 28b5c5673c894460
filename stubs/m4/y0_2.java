// Stand-in for ExoPlayer's internal player: c keeps the media period queue it is told.
package m4;
import java.util.List;
public class y0_2 {
    public final Queue c = new Queue();
    public static class Queue {
        public List<?> periods;
        public n5.v_2.b_2 reading;
        public void s(List<?> periods, n5.v_2.b_2 reading) { this.periods = periods; this.reading = reading; }
    }
}
