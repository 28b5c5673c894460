/*
 * Pairs a RatioCardView root with the single action image inside it, stored as given; getRoot
 * returns the card typed as RatioCardView, so callers need no cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

/**
 * A view containing one image.
 */
public final class ItemDiyActionViewHolderBinding implements ViewBinding {
    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final AppCompatImageView ivAction;

    /**
     * The two parameters have different types, so a swapped call does not compile.
     */
    public ItemDiyActionViewHolderBinding(@NonNull RatioCardView rootView,
            @NonNull AppCompatImageView ivAction) {
        this.rootView = rootView;
        this.ivAction = ivAction;
    }

    @Override
    @NonNull
    public final RatioCardView getRoot() {
        return rootView;
    }
}
