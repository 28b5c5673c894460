/*
 * Binds the item_diy_title_view_holder layout to a holder of its root LinearLayout and its single
 * title text view; inflate builds the tree and fails at once if the title view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.black.pink.simple.R;

public final class DiyTitleViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DiyTitleViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The tree is created unattached; parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_diy_title_view_holder, parent, false);
    int viewId;
    // With just one lookup, the labelled block is not needed, and the failure is thrown in place.
    // The layout ID tvTitle fills the field tvTitle.
    viewId = R.id.tvTitle;
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, viewId);
    // A null here means no child carries that ID, and this is reported by resource name instead of
    // leaving null in a field marked NonNull.
    if (tvTitle == null) {
      String missingId = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws.
    return new DiyTitleViewHolderBinding((LinearLayout) root, tvTitle);
  }
}
