package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

/**
 * A view containing one image.
 */
public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Stores the RatioCardView root and its image without checks; getRoot returns the card.
     */
    public CardImageBinding(@NonNull RatioCardView rootView,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final RatioCardView getRoot() {
        return rootView;
    }
}
