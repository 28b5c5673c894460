/*
 * Holds typed references to a ConstraintLayout root and its children: a centered text layout, a
 * ratio-sized cover image, five icon images, an info container and two text views. It has no
 * inflate or bind method, so whoever builds an instance must find these views itself and pass them
 * in the constructor's parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioImageView;

public final class EmoticonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CenterTextLayout textLayout;

  @NonNull
  public final RatioImageView coverImage;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Stores each argument without any lookup or null check, so the NonNull annotations describe
   * what the caller must supply rather than anything checked here.
   */
  public EmoticonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterTextLayout textLayout, @NonNull RatioImageView coverImage,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
      @NonNull AppCompatImageView iconFifth, @NonNull LinearLayout infoContainer,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.coverImage = coverImage;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the same root passed to the constructor, typed as ConstraintLayout so callers can add
   * or measure it without a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
