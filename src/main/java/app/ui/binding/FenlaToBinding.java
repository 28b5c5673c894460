/*
 * Groups the views of a keyboard theme preview screen: a ConstraintLayout root, two FrameLayout
 * containers, three Diy layouts, a close image and a KeyboardViewLayout. The class only stores the
 * references handed to its constructor and returns the root from getRoot. It has no bind or
 * inflate method, so callers must find every view and pass it in the constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout;
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiySoundLayout;

/**
 * ivClose is the image and keyboardView the KeyboardViewLayout, two distinct
 * views.
 */
public final class FenlaToBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final DiyButtonAlphaLayout diyAlphaLayout;

    @NonNull
    public final DiyBgBlurLayout diyBlurLayout;

    @NonNull
    public final DiySoundLayout diySoundLayout;

    @NonNull
    public final FrameLayout flKbControl;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final KeyboardViewLayout keyboardView;

    /**
     * Arguments are matched only by position. The Diy layouts have distinct types, but
     * frameContainer and flKbControl are both FrameLayouts, so swapping them still compiles.
     */
    public FenlaToBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull DiyButtonAlphaLayout diyAlphaLayout, @NonNull DiyBgBlurLayout diyBlurLayout,
            @NonNull DiySoundLayout diySoundLayout, @NonNull FrameLayout flKbControl,
            @NonNull AppCompatImageView ivClose,
            @NonNull KeyboardViewLayout keyboardView) {
        // Each argument goes straight into its final field without a null check, so a null passed
        // despite @NonNull is stored as is.
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.diyAlphaLayout = diyAlphaLayout;
        this.diyBlurLayout = diyBlurLayout;
        this.diySoundLayout = diySoundLayout;
        this.flKbControl = flKbControl;
        this.ivClose = ivClose;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed first to the constructor, not frameContainer or any
        // other container.
        return rootView;
    }

}
