// Stand-in for ExoPlayer's MediaSource and MediaPeriodId.
package n5;
public interface v_2 {
    class b_2 {
        public final Object a;
        public b_2(Object periodUid) { a = periodUid; }
    }
}
