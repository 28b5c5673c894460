/*
 * Holds typed references to the views of one already inflated setup layout, so callers reach them
 * without their own id lookups. bind takes that root, casts it to ConstraintLayout, finds each
 * child by id through RequiredViews.find and passes them all to the constructor, which only stores
 * them. getRoot hands back the same root.
 */
package com.ikeyboard.theme.black.pink.simple.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.RequiredViews;
import com.ikeyboard.theme.black.pink.simple.R;

/** Binding of the fragment_bottom_setup layout. */
public final class FragmentBottomSetupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View blocking;

  @NonNull
  public final AppCompatImageView ivStep1Finish;

  @NonNull
  public final AppCompatImageView ivStep2Finish;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final AppCompatTextView step2;

  @NonNull
  public final AppCompatTextView tvThemeName;

  /**
   * Stores the references without any lookup or check, so each argument must come from the same
   * inflated layout for the fields to match what is on screen.
   */
  public FragmentBottomSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull View blocking,
      @NonNull AppCompatImageView ivStep1Finish,
      @NonNull AppCompatImageView ivStep2Finish,
      @NonNull LinearLayout llStep1,
      @NonNull LinearLayout llStep2,
      @NonNull AppCompatTextView step1,
      @NonNull AppCompatTextView step2,
      @NonNull AppCompatTextView tvThemeName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.blocking = blocking;
    this.ivStep1Finish = ivStep1Finish;
    this.ivStep2Finish = ivStep2Finish;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.step1 = step1;
    this.step2 = step2;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root passed to bind, the view to attach to a parent or set as content.
    return rootView;
  }

  /**
   * Does not inflate: root must already be the top view of fragment_bottom_setup, and if it is not
   * a ConstraintLayout the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentBottomSetupBinding bind(@NonNull View root) {
    // The argument order must follow the constructor's parameter order. Several neighbours share a
    // type (the two step images, the two step rows, the three text views), so a swapped pair still
    // compiles but binds the wrong views.
    return new FragmentBottomSetupBinding((ConstraintLayout) root,
        RequiredViews.find(root, R.id.adContainer),
        RequiredViews.find(root, R.id.blocking),
        RequiredViews.find(root, R.id.ivStep1Finish),
        RequiredViews.find(root, R.id.ivStep2Finish),
        RequiredViews.find(root, R.id.llStep1),
        RequiredViews.find(root, R.id.llStep2),
        RequiredViews.find(root, R.id.step1),
        RequiredViews.find(root, R.id.step2),
        RequiredViews.find(root, R.id.tvThemeName));
  }
}
