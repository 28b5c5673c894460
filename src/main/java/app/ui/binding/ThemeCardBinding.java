/*
 * Gathers the views of a theme card: title, subtitle, footer and price labels, plus five
 * RatioCardView tiles, each paired by name with an AppCompatImageView. The fields hold exactly
 * what the constructor receives, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;

public final class ThemeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * cardOne to cardFive share one type, as do imageOne to imageFive. Only the argument order
   * decides which tile or image lands in which numbered field, and a swapped pair still compiles.
   */
  @NonNull
  public final RatioCardView cardOne;

  @NonNull
  public final RatioCardView cardTwo;

  @NonNull
  public final RatioCardView cardThree;

  @NonNull
  public final RatioCardView cardFour;

  @NonNull
  public final RatioCardView cardFive;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  /**
   * footerText is typed as a plain TextView, unlike the AppCompatTextView labels. Code that needs
   * AppCompat-specific methods cannot call them on this field without a cast.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView priceText;

  public ThemeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RatioCardView cardOne, @NonNull RatioCardView cardTwo,
      @NonNull RatioCardView cardThree, @NonNull RatioCardView cardFour,
      @NonNull RatioCardView cardFive, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull TextView footerText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.footerText = footerText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
