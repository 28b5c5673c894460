/*
 * Keeps the already-inflated root frame and its preview image together so callers reach the image
 * through a field. The image is returned by neither accessor, and getRoot hands back the frame
 * passed in.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root that wraps one AppCompatImageView.
 */
public final class ItemStickerDetailResBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreview;

  public ItemStickerDetailResBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }
}
