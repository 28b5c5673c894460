package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainerOne;

  /**
   * rootView and frameContainerOne are both FrameLayout; passing them swapped compiles without
   * error.
   */
  public FramePairBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainerOne) {
    this.rootView = rootView;
    this.frameContainerOne = frameContainerOne;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
