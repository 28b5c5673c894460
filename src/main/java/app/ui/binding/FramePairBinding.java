/*
 * Wraps two frames: firstFrame is the root that getRoot returns, and adContainer is a separate
 * frame held beside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * firstFrame and adContainer are both FrameLayout; passing them swapped compiles without
   * error.
   */
  public FramePairBinding(@NonNull FrameLayout firstFrame,
      @NonNull FrameLayout adContainer) {
    this.firstFrame = firstFrame;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    // Returns firstFrame, never adContainer, so firstFrame is the view to attach to a parent.
    return firstFrame;
  }
}
