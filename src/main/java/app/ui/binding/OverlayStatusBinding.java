/*
 * Holds a FrameLayout root with top and bottom views, start and end images and a progress bar. The
 * constructor stores each reference, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class OverlayStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView endImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView startImage;

  @NonNull
  public final View topView;

  /**
   * topView and bottomView, and also startImage and endImage, are same-typed pairs given here in a
   * different order from the fields. Swapped arguments in either pair still compile.
   */
  public OverlayStatusBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull View topView, @NonNull AppCompatImageView endImage,
      @NonNull AppCompatImageView startImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.topView = topView;
    this.endImage = endImage;
    this.startImage = startImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }
}
