// Stand-in for an ExoPlayer internal: the Player, its track-selection parameters (c) and their builder (c.a_2).
package m4;
public interface j1_2 {
    boolean l(int command);
    c p();
    void f(c parameters);
    class c {
        public final int disabledType, preferredCount;
        public c(int disabledType, int preferredCount) { this.disabledType = disabledType; this.preferredCount = preferredCount; }
        public a_2 a() { return new a_2(this); }
        public static class a_2 {
            int disabled, count;
            a_2(c from) { disabled = from.disabledType; count = from.preferredCount; }
            public a_2 b(int trackType) { disabled = disabled & ~(1 << trackType); return this; }
            /**
             * trackType is ignored and the whole count is reset, where ExoPlayer's builder works
             * per track type.
             */
            public a_2 h(int trackType) { count = 0; return this; }
            public c a() { return new c(disabled, count); }
        }
    }
}
