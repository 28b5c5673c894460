/*
 * Gives typed access to the theme detail screen's views under a ConstraintLayout root: images,
 * text views, two progress bars and an ad frame. Each constructor argument goes straight into the
 * field of the same name, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the theme_detail_activity layout. */
public final class ThemeDetailActivityBindingData implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final AppCompatImageView ivDownloadComplete;

  /**
   * loadingBar and pbDownloadPercent are both ProgressBar, so which bar is which rests only on the
   * argument order.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final AppCompatImageView promotionIV;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * Despite the tv prefix this is an AppCompatImageView; tvDownloadPercent below is the text one.
   */
  @NonNull
  public final AppCompatImageView tvDownload;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  /**
   * Five image views, four text views and two progress bars share types here, so a swapped pair of
   * arguments compiles and binds the wrong view.
   */
  public ThemeDetailActivityBindingData(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull AppCompatImageView closeIV,
      @NonNull AppCompatTextView descTV,
      @NonNull AppCompatImageView iconIV,
      @NonNull AppCompatImageView ivDownloadComplete,
      @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView nameTV,
      @NonNull ProgressBar pbDownloadPercent,
      @NonNull AppCompatImageView promotionIV,
      @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatImageView tvDownload,
      @NonNull AppCompatTextView tvDownloadPercent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeIV = closeIV;
    this.descTV = descTV;
    this.iconIV = iconIV;
    this.ivDownloadComplete = ivDownloadComplete;
    this.loadingBar = loadingBar;
    this.nameTV = nameTV;
    this.pbDownloadPercent = pbDownloadPercent;
    this.promotionIV = promotionIV;
    this.tvAction = tvAction;
    this.tvDownload = tvDownload;
    this.tvDownloadPercent = tvDownloadPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
