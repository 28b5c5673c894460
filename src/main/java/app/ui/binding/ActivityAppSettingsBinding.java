/*
 * Holds the root LinearLayout, the settings RecyclerView and the Toolbar exactly as the
 * constructor gets them; nothing here inflates or looks up views, so the caller supplies all
 * three.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of the activity_app_settings layout. */
public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList1;

  @NonNull
  public final Toolbar toolBar;

  public ActivityAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList1,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.recyclerList1 = recyclerList1;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
