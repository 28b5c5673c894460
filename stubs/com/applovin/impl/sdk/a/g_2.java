// Stand-in for an AppLovin SDK internal: an ad state holder; o expires it.
package com.applovin.impl.sdk.a;
public class g_2 {
    public boolean a;
    public static void o(g_2 ad) { ad.a = true; }
}
