/*
 * Stores an outer FrameLayout, which getRoot returns, and a second FrameLayout, flAdContainer,
 * both as passed in, with no lookup or check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root and flAdContainer are both FrameLayouts, so swapping the two constructor arguments still
 * compiles.
 */
public final class ItemBritenixFeedAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout flAdContainer;

    public ItemBritenixFeedAdBinding(@NonNull FrameLayout frameContainer, @NonNull FrameLayout flAdContainer) {
        this.frameContainer = frameContainer;
        this.flAdContainer = flAdContainer;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        // Returns the outer frame, not flAdContainer; a parent adding this row must use this view.
        return frameContainer;
    }

}
