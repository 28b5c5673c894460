// Stand-in for an AppLovin SDK internal: a shaded player control view; u hides its controls.
package com.applovin.exoplayer2.ui;
public class f {
    public boolean a = true;
    public static void u(f view) { view.a = false; }
}
