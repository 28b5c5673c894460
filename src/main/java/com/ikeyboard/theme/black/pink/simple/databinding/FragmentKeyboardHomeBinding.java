/*
 * Inflates fragment_keyboard_home through RequiredViews.inflate and finds each of its views by id
 * in the private constructor. inflate is the only way to get an instance, so every binding is
 * built from a layout that it inflated itself; there is no bind for a view inflated elsewhere.
 */
package com.ikeyboard.theme.black.pink.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.RequiredViews;
import com.bralerix.plugin.view.KeyboardPreviewView2;
import com.bralerix.ui.weiget.StatusPageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.black.pink.simple.R;

/** View binding of fragment_keyboard_home (the keyboard tab). */
public final class FragmentKeyboardHomeBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final KeyboardPreviewView2 KeyboardContainer;
  /**
   * These three are typed as plain View, so only View methods reach them without a cast.
   */
  @NonNull public final View applyV, diyFloatAction, appMore;
  @NonNull public final StatusPageView categoryStatusView;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager2;
  @NonNull public final ImageView ivPartnerEntry, bgIV;
  @NonNull public final AppBarLayout appActionBar;

  /**
   * All lookups happen here at construction, so the fields are set once and are final for the
   * binding's life.
   */
  private FragmentKeyboardHomeBinding(View root) {
    // The root view must be a CoordinatorLayout; any other type makes this cast throw
    // ClassCastException.
    rootView = (CoordinatorLayout) root;
    KeyboardContainer = RequiredViews.find(root, R.id.KeyboardContainer);
    applyV = RequiredViews.find(root, R.id.applyV);
    diyFloatAction = RequiredViews.find(root, R.id.diyFloatAction);
    appMore = RequiredViews.find(root, R.id.appMore);
    categoryStatusView = RequiredViews.find(root, R.id.categoryStatusView);
    tabLayout = RequiredViews.find(root, R.id.tabLayout);
    viewPager2 = RequiredViews.find(root, R.id.viewPager2);
    ivPartnerEntry = RequiredViews.find(root, R.id.ivPartnerEntry);
    bgIV = RequiredViews.find(root, R.id.bgIV);
    appActionBar = RequiredViews.find(root, R.id.appActionBar);
  }

  @Override @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return new FragmentKeyboardHomeBinding(RequiredViews.inflate(inflater, R.layout.fragment_keyboard_home, parent, attach));
  }
}
