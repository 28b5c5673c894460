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
 * keyboardPreview is the image and keyboardPreviewLayout the KeyboardViewLayout, two distinct
 * views.
 */
public final class FenlaToBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout blurContainer;

    @NonNull
    public final DiyButtonAlphaLayout buttonAlphaLayout;

    @NonNull
    public final DiyBgBlurLayout diyBgBlurLayout;

    @NonNull
    public final DiySoundLayout diySoundLayout;

    @NonNull
    public final FrameLayout keyboardContainer;

    @NonNull
    public final AppCompatImageView keyboardPreview;

    @NonNull
    public final KeyboardViewLayout keyboardPreviewLayout;

    /**
     * Arguments are matched only by position. The Diy layouts have distinct types, but
     * blurContainer and keyboardContainer are both FrameLayouts, so swapping them still compiles.
     */
    public FenlaToBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout blurContainer,
            @NonNull DiyButtonAlphaLayout buttonAlphaLayout, @NonNull DiyBgBlurLayout diyBgBlurLayout,
            @NonNull DiySoundLayout diySoundLayout, @NonNull FrameLayout keyboardContainer,
            @NonNull AppCompatImageView keyboardPreview,
            @NonNull KeyboardViewLayout keyboardPreviewLayout) {
        this.rootView = rootView;
        this.blurContainer = blurContainer;
        this.buttonAlphaLayout = buttonAlphaLayout;
        this.diyBgBlurLayout = diyBgBlurLayout;
        this.diySoundLayout = diySoundLayout;
        this.keyboardContainer = keyboardContainer;
        this.keyboardPreview = keyboardPreview;
        this.keyboardPreviewLayout = keyboardPreviewLayout;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

}
