package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a loading item: two dividers, two icons and a progress bar inside a root FrameLayout.
 * Unlike the other bindings, its root field is named rootFrame.
 */
public final class LoadingItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView primaryIcon;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * topDivider and bottomDivider share a type, as do the two icons, so the compiler does not
     * check their order in the call.
     */
    public LoadingItemBinding(@NonNull FrameLayout rootFrame, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull AppCompatImageView primaryIcon,
            @NonNull AppCompatImageView secondaryIcon, @NonNull ProgressBar progressBar) {
        this.rootFrame = rootFrame;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootFrame;
    }
}
