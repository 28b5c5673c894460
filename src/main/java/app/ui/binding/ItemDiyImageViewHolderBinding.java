package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a loading item: two dividers, two icons and a progress bar inside a root FrameLayout.
 */
public final class ItemDiyImageViewHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View bgLoading;

    @NonNull
    public final View bgSelected;

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * bgLoading and bgSelected share a type, as do the two icons, so the compiler does not
     * check their order in the call.
     */
    public ItemDiyImageViewHolderBinding(@NonNull FrameLayout rootView, @NonNull View bgLoading,
            @NonNull View bgSelected, @NonNull AppCompatImageView ivContent,
            @NonNull AppCompatImageView ivSelected, @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.bgLoading = bgLoading;
        this.bgSelected = bgSelected;
        this.ivContent = ivContent;
        this.ivSelected = ivSelected;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }
}
