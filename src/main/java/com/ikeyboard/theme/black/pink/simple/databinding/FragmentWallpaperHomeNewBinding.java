/*
 * Holds typed references to the views of the wallpaper home layout, so callers reach them without
 * looking each one up by id. The static inflate method inflates the layout, finds each view by its
 * id through RequiredViews and passes them all to the constructor, and getRoot returns the root
 * ConstraintLayout. The fields are final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.ikeyboard.theme.black.pink.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.RequiredViews;
import com.ikeyboard.theme.black.pink.simple.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentWallpaperHomeNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appMore;

  @NonNull
  public final StatusPageView categoryStatusView;

  @NonNull
  public final AppCompatImageView ivPartnerEntry;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentWallpaperHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appMore,
      @NonNull StatusPageView categoryStatusView, @NonNull AppCompatImageView ivPartnerEntry,
      @NonNull FrameLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.categoryStatusView = categoryStatusView;
    this.ivPartnerEntry = ivPartnerEntry;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the same root that inflate cast and passed in, which is attached to parent only when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The cast to ConstraintLayout on the next line needs this layout's top element to be one, or
    // it throws ClassCastException.
    View root = RequiredViews.inflate(inflater, R.layout.fragment_wallpaper_home_new, parent, attachToParent);
    // Each found view goes to the constructor parameter in the same position, so reordering
    // parameters means reordering these lookups too.
    return new FragmentWallpaperHomeNewBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.appMore),
        RequiredViews.find(root, R.id.categoryStatusView), RequiredViews.find(root, R.id.ivPartnerEntry),
        RequiredViews.find(root, R.id.tabContainer), RequiredViews.find(root, R.id.tabLayout), RequiredViews.find(root, R.id.viewPager2));
  }
}
