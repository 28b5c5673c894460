/*
 * Bundles the views of a list screen: a RecyclerView, an ad FrameLayout, and left and right
 * LinearLayouts, under a ConstraintLayout root that getRoot returns. It keeps exactly what the
 * constructor receives and finds nothing by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * leftLayout and rightLayout share a type, so only their order in the call decides which field
   * gets which. Swapping them still compiles.
   */
  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
