package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * Binds a root frame, an inner frame container, four CenterTextLayout rows and a divider view.
 */
public final class CoolFontPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CenterTextLayout firstTextLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CenterTextLayout secondTextLayout;

    @NonNull
    public final CenterTextLayout thirdTextLayout;

    @NonNull
    public final CenterTextLayout fourthTextLayout;

    /**
     * The four CenterTextLayout arguments share one type, so a call that swaps them still
     * compiles. Pass them in first-to-fourth order.
     */
    public CoolFontPanelBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull CenterTextLayout firstTextLayout,
            @NonNull View divider, @NonNull CenterTextLayout secondTextLayout,
            @NonNull CenterTextLayout thirdTextLayout,
            @NonNull CenterTextLayout fourthTextLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.firstTextLayout = firstTextLayout;
        this.divider = divider;
        this.secondTextLayout = secondTextLayout;
        this.thirdTextLayout = thirdTextLayout;
        this.fourthTextLayout = fourthTextLayout;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

}
