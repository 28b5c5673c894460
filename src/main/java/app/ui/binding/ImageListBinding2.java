/*
 * Holds a ConstraintLayout root together with an image view and a RecyclerView, all passed in
 * ready-made through the constructor, with no lookup of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView list;

  public ImageListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.list = list;
  }

  /**
   * Returns the stored root unchanged.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
