/*
 * Bundles typed references to the views of a download status layout: a card, a frame container, an
 * icon, a name label, a progress bar, a promotion image, an action button and a StatusPageView.
 * The object only keeps what its constructor receives. It does no inflation or id lookup of its
 * own, so whoever builds it decides which view fills each field. As ViewBinding requires, getRoot
 * exposes the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class DownloadStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView promotionIV;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final StatusPageView statusPageView;

  /**
   * Arguments are positional, and three are AppCompatImageView. The caller's order alone decides
   * which view ends up in iconIV and which in promotionIV.
   */
  public DownloadStatusBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView closeIV, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView iconIV, @NonNull AppCompatTextView nameTV,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView promotionIV,
      @NonNull AppCompatButton actionButton, @NonNull StatusPageView statusPageView) {
    // Each field takes the parameter of the same name, unchanged and without copying.
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.progressBar = progressBar;
    this.promotionIV = promotionIV;
    this.actionButton = actionButton;
    this.statusPageView = statusPageView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
