/*
 * Holds typed references to a screen's views: a back icon, an ad card and a ViewPager2 preview
 * pager. getRoot returns the ConstraintLayout passed in as rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityWallpaperDetailNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ViewPager2 pagerPreview;

  /**
   * Each argument is stored as given. Nothing here checks that the other views actually sit under
   * rootView.
   */
  public ActivityWallpaperDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull AppCompatImageView ivBack, @NonNull ViewPager2 pagerPreview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.pagerPreview = pagerPreview;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
