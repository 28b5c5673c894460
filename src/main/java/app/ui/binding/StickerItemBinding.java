/*
 * Wraps a single root View with no named children, so getRoot is the only view it exposes; any
 * View type is accepted.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the StickerItemBinding layout. */
public final class StickerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public StickerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
