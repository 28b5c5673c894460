/*
 * Pairs a RatioCardView root with the single RatioImageView inside it; the constructor stores both
 * references as given and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;
import com.bralerix.widget.RatioCardView;

/**
 * A view containing one image.
 */
public final class CardRatioImageBinding implements ViewBinding {
    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final RatioImageView ratioImage;

    public CardRatioImageBinding(@NonNull RatioCardView rootView,
            @NonNull RatioImageView ratioImage) {
        this.rootView = rootView;
        this.ratioImage = ratioImage;
    }

    @Override
    @NonNull
    public final RatioCardView getRoot() {
        return rootView;
    }
}
