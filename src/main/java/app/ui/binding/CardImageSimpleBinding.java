package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

/**
 * Binds a CardView holding a plain image and a RatioImageView; getRoot returns the card. It
 * matches RatioCardImageBinding without the badge image.
 */
public final class CardImageSimpleBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RatioImageView ratioImage;

    public CardImageSimpleBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView imageView, @NonNull RatioImageView ratioImage) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ratioImage = ratioImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
