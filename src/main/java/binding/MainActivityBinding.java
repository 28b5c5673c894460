/*
 * Keeps views from one inflated layout in final fields that the constructor sets once, in its
 * parameter order. getRoot returns rootView, the view that ViewBinding treats as the layout's top.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * Binds a root frame, an inner frame container, four CenterTextLayout rows and a mainTabBackground view.
 */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final CenterTextLayout keyboardPreviewIV;

    @NonNull
    public final View mainTabBackground;

    @NonNull
    public final CenterTextLayout myAppIV;

    @NonNull
    public final CenterTextLayout themeIV;

    @NonNull
    public final CenterTextLayout wallpaperIV;

    public MainActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContent, @NonNull CenterTextLayout keyboardPreviewIV,
            @NonNull View mainTabBackground, @NonNull CenterTextLayout myAppIV,
            @NonNull CenterTextLayout themeIV,
            @NonNull CenterTextLayout wallpaperIV) {
        this.rootView = rootView;
        this.fragmentContent = fragmentContent;
        this.keyboardPreviewIV = keyboardPreviewIV;
        this.mainTabBackground = mainTabBackground;
        this.myAppIV = myAppIV;
        this.themeIV = themeIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        // Returns the frame passed as rootView, not fragmentContent, though both are FrameLayouts.
        return rootView;
    }

}
