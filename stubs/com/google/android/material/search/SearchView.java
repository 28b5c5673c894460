// Stand-in for a material internal absent from material 1.4.0: SearchView: its transition state (y), animation helper (o), menu flag (u), soft-input check (c), hide keyboard (d).
package com.google.android.material.search;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
public class SearchView extends FrameLayout {
    public enum b_2 { HIDING, HIDDEN, SHOWING, SHOWN }
    public b_2 y = b_2.HIDDEN;
    public m_2 o;
    public boolean u = true, modal;
    public SearchView(Context context) { super(context); }
    public boolean c() { return getContext() instanceof android.app.Activity
            && (((android.app.Activity) getContext()).getWindow().getAttributes().softInputMode & 0xf0) == 0x30; }
    public void d() {
        if (o == null) return;
        o.i.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(o.i.getWindowToken(), 0);
    }
    public void setTransitionState(b_2 state) { y = state; }
    public void setModalForAccessibility(boolean isModal) { modal = isModal; }
    /** The end of the show animation: content visible, state SHOWN. */
    public void shown() { if (o != null) o.c.setVisibility(View.VISIBLE); setTransitionState(b_2.SHOWN); }
}
