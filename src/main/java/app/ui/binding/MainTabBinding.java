package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * View binding for a layout with a tab bar, a ViewPager2 and a status page. The constructor only
 * stores the references and does no lookup, so every argument must come from the same inflated
 * layout.
 */
public final class MainTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StatusPageView statusPageView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public MainTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull StatusPageView statusPageView, @NonNull AppCompatImageView iconImageView,
      @NonNull FrameLayout frameContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.statusPageView = statusPageView;
    this.iconImageView = iconImageView;
    this.frameContainer = frameContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // This is the ConstraintLayout passed in, and it is the view to attach to a parent or set as
    // content.
    return rootView;
  }
}
