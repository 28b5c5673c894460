// Stand-in for an AppLovin SDK internal: an SDK task; a runs its body.
package com.applovin.impl.sdk.e;
public class p_2 {
    public final Runnable b;
    public p_2(Runnable body) { b = body; }
    public static void a(p_2 task) { task.b.run(); }
}
