// Stand-in for material's SideSheetBehavior (not in material 1.4.0): its drag helper (i), state (h),
// setStateInternal (b) and the settling runnable (b_2).
package com.google.android.material.sidesheet;
import android.view.View;
import androidx.customview.widget.ViewDragHelper;
public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;
    public View view;
    public void b(int state) { h = state; }
    public static class b_2 implements Runnable {
        public final SideSheetBehavior this$0;
        public boolean b;
        public int a;
        public b_2(SideSheetBehavior owner) { this$0 = owner; }
        public void a(int targetState) {
            a = targetState;
            if (this$0.view != null && !b) { b = true; this$0.view.postOnAnimation(this); }
        }
        @Override public void run() { new androidx.room.a_2(this, 18).run(); }
    }
}
