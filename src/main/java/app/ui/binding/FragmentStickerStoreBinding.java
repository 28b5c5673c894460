/*
 * Binds the fragment_sticker_store tree: bind casts the given root to ConstraintLayout, finds the
 * TabLayout and the ViewPager2 by id, and wraps the toolbarLayout child in its own
 * LayoutStoreToolbarBinding, so that binding's views are reached through this one.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.black.pink.simple.R;

/** Binding of the fragment_sticker_store layout. */
public final class FragmentStickerStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutStoreToolbarBinding toolbarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentStickerStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStoreToolbarBinding toolbarLayout,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerStoreBinding bind(@NonNull View root) {
    // root must be a ConstraintLayout, or the cast throws ClassCastException before any lookup
    // runs, since Java evaluates arguments left to right.
    return new FragmentStickerStoreBinding((ConstraintLayout) root,
        LayoutStoreToolbarBinding.bind(RequiredViews.find(root, R.id.toolbarLayout)),
        RequiredViews.find(root, R.id.tabLayout),
        RequiredViews.find(root, R.id.viewPager2));
  }
}
