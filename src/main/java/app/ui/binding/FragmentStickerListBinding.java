/*
 * Holds the sticker list screen's root ConstraintLayout, its RecyclerView and a StatusPageView as
 * passed in, with no lookup or check.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.ui.weiget.StatusPageView;

/** Binding of the fragment_sticker_list layout. */
public final class FragmentStickerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusPageView statusView;

  /**
   * rvList and statusView differ in type, so the compiler catches a swapped order.
   */
  public FragmentStickerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList,
      @NonNull StatusPageView statusView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
