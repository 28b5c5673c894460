package com.ikeyboard.theme.black.pink.simple.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.RequiredViews;
import com.ikeyboard.theme.black.pink.simple.R;

/** View binding of fragment_bottom_setup (the two-step keyboard setup sheet). */
public final class FragmentBottomSetupBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final View blocking;
  @NonNull public final LinearLayout llStep1, llStep2;
  @NonNull public final AppCompatTextView step1, step2;
  @NonNull public final AppCompatImageView ivStep1Finish, ivStep2Finish;
  @NonNull public final TextView tvThemeName;

  private FragmentBottomSetupBinding(View root) {
    rootView = (FrameLayout) root;
    adContainer = RequiredViews.find(root, R.id.adContainer);
    blocking = RequiredViews.find(root, R.id.blocking);
    llStep1 = RequiredViews.find(root, R.id.llStep1);
    llStep2 = RequiredViews.find(root, R.id.llStep2);
    step1 = RequiredViews.find(root, R.id.step1);
    step2 = RequiredViews.find(root, R.id.step2);
    ivStep1Finish = RequiredViews.find(root, R.id.ivStep1Finish);
    ivStep2Finish = RequiredViews.find(root, R.id.ivStep2Finish);
    tvThemeName = RequiredViews.find(root, R.id.tvThemeName);
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSetupBinding bind(@NonNull View view) {
    return new FragmentBottomSetupBinding(view);
  }
}
