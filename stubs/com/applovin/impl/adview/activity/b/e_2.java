// Stand-in for an AppLovin SDK internal: the fullscreen ad presenter; p dismisses it.
package com.applovin.impl.adview.activity.b;
public class e_2 {
    public boolean a;
    public static void p(e_2 presenter) { presenter.a = true; }
}
