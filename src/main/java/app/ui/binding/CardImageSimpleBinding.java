/*
 * Holds direct references to three views of a card layout: a CardView root, a mark image and a
 * RatioImageView. The constructor only stores what it is given, and getRoot hands back the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class CardImageSimpleBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatImageView ivMark;

    @NonNull
    public final RatioImageView previewIV;

    public CardImageSimpleBinding(@NonNull CardView rootCard,
            @NonNull AppCompatImageView ivMark, @NonNull RatioImageView previewIV) {
        this.rootCard = rootCard;
        this.ivMark = ivMark;
        this.previewIV = previewIV;
    }

    @Override
    @NonNull
    public final CardView getRoot() {
        // Returns the CardView type rather than plain View, so callers can use card methods
        // without a cast.
        return rootCard;
    }
}
