/*
 * Holds the root ConstraintLayout and four text views of one list item, stored as the constructor
 * gets them, with no lookup or check.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the item_britenix_feed_multi_line layout. */
public final class BritenixItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnAdded;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPreview;

  /**
   * All four text views share one type, so only argument order ties each to its field: btnAdd,
   * btnAdded, tvName, then tvPreview.
   */
  public BritenixItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdd,
      @NonNull AppCompatTextView btnAdded,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPreview) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdded = btnAdded;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
