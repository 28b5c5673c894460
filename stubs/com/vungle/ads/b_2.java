// Stand-in for a Vungle SDK internal: an ad view; f records the clicked view.
package com.vungle.ads;
public class b_2 {
    public android.view.View a;
    public static void f(b_2 ad, android.view.View view) { ad.a = view; }
}
