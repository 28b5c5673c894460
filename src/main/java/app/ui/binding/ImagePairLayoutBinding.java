/*
 * Holds a FrameLayout root and two image views. It stores whatever the constructor receives and
 * exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImagePairLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * firstImage and secondImage share a type and are told apart only by position, so passing them
   * swapped compiles.
   */
  public ImagePairLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootLayout;
  }
}
