/*
 * Gives typed access to a LinearLayout holding a frame, two plain views and sixteen FrameLayout
 * cells. The constructor stores each argument in the field at the same position, and getRoot
 * returns the LinearLayout. The binding does no lookup or layout work itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GridFrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View viewC;

    @NonNull
    public final View viewD;

    /**
     * cellSlot1 to cellSlot16 are separate fields, not an array, so code that walks the cells must
     * name each one.
     */
    @NonNull
    public final FrameLayout cellSlot1;

    @NonNull
    public final FrameLayout cellSlot2;

    @NonNull
    public final FrameLayout cellSlot3;

    @NonNull
    public final FrameLayout cellSlot4;

    @NonNull
    public final FrameLayout cellSlot5;

    @NonNull
    public final FrameLayout cellSlot6;

    @NonNull
    public final FrameLayout cellSlot7;

    @NonNull
    public final FrameLayout cellSlot8;

    @NonNull
    public final FrameLayout cellSlot9;

    @NonNull
    public final FrameLayout cellSlot10;

    @NonNull
    public final FrameLayout cellSlot11;

    @NonNull
    public final FrameLayout cellSlot12;

    @NonNull
    public final FrameLayout cellSlot13;

    @NonNull
    public final FrameLayout cellSlot14;

    @NonNull
    public final FrameLayout cellSlot15;

    @NonNull
    public final FrameLayout cellSlot16;

    /**
     * Twenty parameters in fixed order. frame and all sixteen cells are FrameLayout, and viewC and
     * viewD are both View, so misplaced arguments among them compile. Parameter cellN goes to
     * field cellSlotN; for example, cell7 goes to cellSlot7.
     */
    public GridFrameBinding(
            @NonNull LinearLayout rootView, @NonNull FrameLayout frame, @NonNull View viewC,
            @NonNull View viewD, @NonNull FrameLayout cell1, @NonNull FrameLayout cell2,
            @NonNull FrameLayout cell3, @NonNull FrameLayout cell4, @NonNull FrameLayout cell5,
            @NonNull FrameLayout cell6, @NonNull FrameLayout cell7, @NonNull FrameLayout cell8,
            @NonNull FrameLayout cell9, @NonNull FrameLayout cell10, @NonNull FrameLayout cell11,
            @NonNull FrameLayout cell12, @NonNull FrameLayout cell13, @NonNull FrameLayout cell14,
            @NonNull FrameLayout cell15, @NonNull FrameLayout cell16) {
        this.rootView = rootView;
        this.frame = frame;
        this.viewC = viewC;
        this.viewD = viewD;
        this.cellSlot1 = cell1;
        this.cellSlot2 = cell2;
        this.cellSlot3 = cell3;
        this.cellSlot4 = cell4;
        this.cellSlot5 = cell5;
        this.cellSlot6 = cell6;
        this.cellSlot7 = cell7;
        this.cellSlot8 = cell8;
        this.cellSlot9 = cell9;
        this.cellSlot10 = cell10;
        this.cellSlot11 = cell11;
        this.cellSlot12 = cell12;
        this.cellSlot13 = cell13;
        this.cellSlot14 = cell14;
        this.cellSlot15 = cell15;
        this.cellSlot16 = cell16;
    }

    /**
     * Returns the LinearLayout type, so no cast is needed to use LinearLayout methods on the root.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

}
