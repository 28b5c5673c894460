/*
 * Sets sticky-immersive flags hiding the chosen system bars on the fragment's window;
 * FLAG_SHOW_BAR clears every flag.
 */
package com.gyf.immersionbar;

import android.view.View;
import android.view.Window;
import androidx.fragment.app.Fragment;

/** Stands in for ImmersionBar (library not served): hides the chosen system bars of the fragment's window. */
public final class ImmersionBar {
    private final Window window;
    private BarHide hide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Window window) { this.window = window; }

    public static ImmersionBar with(Fragment fragment) { return new ImmersionBar(fragment.requireActivity().getWindow()); }

    public ImmersionBar hideBar(BarHide barHide) { hide = barHide; return this; }

    public void init() {
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (hide == BarHide.FLAG_HIDE_NAVIGATION_BAR || hide == BarHide.FLAG_HIDE_BAR) flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (hide == BarHide.FLAG_HIDE_STATUS_BAR || hide == BarHide.FLAG_HIDE_BAR) flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(hide == BarHide.FLAG_SHOW_BAR ? View.SYSTEM_UI_FLAG_VISIBLE : flags);
    }
}
