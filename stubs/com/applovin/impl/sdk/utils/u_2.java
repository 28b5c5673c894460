// Stand-in for an AppLovin SDK internal: a timer; f fires a_2's callback.
package com.applovin.impl.sdk.utils;
public class u_2 {
    public static class a_2 {
        public final Runnable a;
        public a_2(Runnable callback) { a = callback; }
    }
    public static void f(a_2 timer) { timer.a.run(); }
}
