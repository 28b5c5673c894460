/*
 * Holds a FrameLayout root and one nested FrameLayout; the constructor stores both and getRoot
 * returns the outer one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DoubleFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Both parameters are FrameLayout, so swapped arguments compile and getRoot would then return
     * the inner frame.
     */
    public DoubleFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

}
