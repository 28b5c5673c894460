// Stand-in for ExoPlayer's RTSP message channel: f is its sender over an output stream.
package com.google.android.exoplayer2.source.rtsp;
import java.io.OutputStream;
public class g_2 {
    public boolean f;
    public Object a;
    public static class f {
        public final OutputStream a;
        public final g_2 this$0;
        public f(g_2 channel, OutputStream out) { this$0 = channel; a = out; }
    }
}
