/*
 * Pairs a RatioFrameLayout root with the ImageView inside it; the constructor stores both, getRoot
 * returns the root, and nothing here inflates or looks up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;

public final class RatioImageBinding implements ViewBinding {
  @NonNull
  public final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  public RatioImageBinding(@NonNull RatioFrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final RatioFrameLayout getRoot() {
    return rootView;
  }
}
