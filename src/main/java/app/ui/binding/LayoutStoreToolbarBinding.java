/*
 * Gives typed access to the store toolbar layout: its FrameLayout root and the appMore image. bind
 * wraps an already inflated root and fetches the image through RequiredViews.find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ikeyboard.theme.black.pink.simple.R;

/** Binding of the layout_store_toolbar layout. */
public final class LayoutStoreToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appMore;

  public LayoutStoreToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appMore) {
    this.rootView = rootView;
    this.appMore = appMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreToolbarBinding bind(@NonNull View root) {
    // Throws ClassCastException if root is not a FrameLayout, and NullPointerException naming the
    // resource when appMore is absent.
    return new LayoutStoreToolbarBinding((FrameLayout) root,
        RequiredViews.find(root, R.id.appMore));
  }
}
