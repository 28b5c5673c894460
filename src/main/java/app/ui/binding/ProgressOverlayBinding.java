/*
 * Holds a FrameLayout root, top and bottom views, start and end images and a progress bar. It has
 * the same fields and constructor shape as OverlayStatusBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ProgressOverlayBinding implements ViewBinding {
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
   * Arguments go root, bottomView, topView, endImage, startImage, progressBar. The two View
   * parameters share a type, as do the two image parameters, so a swap within either pair compiles
   * silently.
   */
  public ProgressOverlayBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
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
