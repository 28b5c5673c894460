// Stand-in for a Facebook SDK internal: the app-event queue; a(reason) flushes the queued events.
package com.facebook.appevents;
import java.util.ArrayList;
import java.util.List;
public class i_2 {
    public static final i_2 a = new i_2();
    public final List<c> queue = new ArrayList<>();
    public o_2 lastFlush;
    public static void a(o_2 reason) { a.lastFlush = reason; a.queue.clear(); }
}
