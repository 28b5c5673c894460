// Stand-in for an AppLovin SDK internal: a scheduled SDK task; a runs its body.
package com.applovin.impl.sdk.b;
public class b_2 {
    public final Runnable a;
    public b_2(Runnable body) { a = body; }
    public static void a(b_2 task) { task.a.run(); }
}
