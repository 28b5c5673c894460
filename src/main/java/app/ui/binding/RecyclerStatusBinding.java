/*
 * Pairs a RecyclerView with a StatusPageView under a FrameLayout root. The three views are stored
 * as given, and the FrameLayout comes back through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class RecyclerStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusPageView;

  /**
   * No lookup happens here. The caller supplies each view already found or created.
   */
  public RecyclerStatusBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusPageView = statusPageView;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }
}
