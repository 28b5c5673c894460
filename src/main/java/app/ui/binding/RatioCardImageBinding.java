package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

/**
 * Binds a CardView with a delete button, a badge image and a RatioImageView. ivDelete and
 * badgeImage share a type, so the constructor cannot catch them swapped.
 */
public final class RatioCardImageBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final RatioImageView ratioImage;

    public RatioCardImageBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView badgeImage,
            @NonNull RatioImageView ratioImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.badgeImage = badgeImage;
        this.ratioImage = ratioImage;
    }

    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
