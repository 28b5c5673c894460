/*
 * Holds a LinearLayout root with a tab layout, an editButton text view and a ViewPager2, and
 * stores the references passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.widget.CustomTabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * editButton is the second argument although it is declared after tabLayout. All three child
   * types differ, so a wrong order fails to compile.
   */
  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView editButton,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }
}
