// Stand-in for AppLovin's shaded ExoPlayer VideoRendererEventListener and its EventDispatcher.
package com.applovin.exoplayer2.m;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;
public interface n_2 {
    void a(v_2 format, h_2 evaluation);
    class a_2 {
        public final n_2 b;
        public a_2(n_2 listener) { b = listener; }
        public static void i(a_2 d, v_2 format, h_2 evaluation) { d.b.a(format, evaluation); }
    }
}
