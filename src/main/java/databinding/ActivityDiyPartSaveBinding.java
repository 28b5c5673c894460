/*
 * Keeps final, typed references to one screen's views, so code reaches them without looking each
 * one up. The constructor takes every view once and stores it, and getRoot returns the top
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.DownloadProgressBinding;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;

/**
 * Because it implements ViewBinding, code that knows only that interface can still get the top
 * view through getRoot.
 */
public final class ActivityDiyPartSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final LinearLayout llBackGroup;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final KeyboardViewLayout keyboardView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final DownloadProgressBinding progressBar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Despite its name, this is an AppCompatTextView, not a button type.
   */
  @NonNull
  public final AppCompatTextView btnSaveNow;

  /**
   * Several parameters share a type. btnBack and llBackGroup are both LinearLayout, so
   * passing them swapped compiles without error. progressBar is a nested binding, not a view;
   * reach its views through it.
   */
  public ActivityDiyPartSaveBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull AppCompatButton btnAction, @NonNull LinearLayout btnBack,
      @NonNull AppCompatTextView btnSaveNow, @NonNull FrameLayout flControl,
      @NonNull AppCompatImageView ivBack, @NonNull KeyboardViewLayout keyboardView,
      @NonNull LinearLayout llBackGroup, @NonNull DownloadProgressBinding progressBar) {
    // Every field is final and set exactly once here, so the binding can never be pointed at other
    // views later.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnSaveNow = btnSaveNow;
    this.flControl = flControl;
    this.ivBack = ivBack;
    this.keyboardView = keyboardView;
    this.llBackGroup = llBackGroup;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the same rootView given to the constructor; the ViewBinding contract expects the
    // layout's top view here.
    return rootView;
  }
}
