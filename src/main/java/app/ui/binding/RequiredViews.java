package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/** Lookups shared by the bindings' inflate/bind methods. */
public final class RequiredViews {
  private RequiredViews() {}

  /** The child with this id; a missing one is reported by its resource name. */
  @NonNull
  public static <T extends View> T find(@NonNull View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  /** Inflates the layout without attaching it, then adds it to the parent when asked. */
  @NonNull
  public static View inflate(@NonNull LayoutInflater inflater, int layout, @Nullable ViewGroup parent, boolean attach) {
    View root = inflater.inflate(layout, parent, false);
    if (attach && parent != null) {
      parent.addView(root);
    }
    return root;
  }
}
