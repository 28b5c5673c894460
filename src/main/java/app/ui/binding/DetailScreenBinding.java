/*
 * Groups the views of a detail screen under a ConstraintLayout root. A nested GridFrameBinding
 * holds the toolbar section, so that section's views are reached through toolbarBinding rather
 * than through fields here. The class only stores what its constructor receives and does no view
 * lookup itself. Every field is final, so the set of references stays fixed for the binding's
 * lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.widget.RoundFrameLayout;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bannerFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final GridFrameBinding toolbarBinding;

  /**
   * Parameters come in a different order from the fields. dividerView and overlayView are both
   * plain View, and descriptionText and titleText are both AppCompatTextView, so swapping either
   * pair compiles.
   */
  public DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull View dividerView,
      @NonNull FloatingActionButton fabButton, @NonNull AppCompatImageView coverImage,
      @NonNull ProgressBar progressBar, @NonNull GridFrameBinding toolbarBinding,
      @NonNull RoundFrameLayout bannerFrame, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText, @NonNull View overlayView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.dividerView = dividerView;
    this.fabButton = fabButton;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.toolbarBinding = toolbarBinding;
    this.bannerFrame = bannerFrame;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not toolbarBinding's root, typed so callers need no cast.
    return rootView;
  }
}
