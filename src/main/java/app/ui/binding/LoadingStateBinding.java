/*
 * Holds the views of a loading state under a ConstraintLayout root: an icon, message and action
 * texts, a content frame, two plain divider views, a progress bar and a progressLayout
 * LinearLayout. The binding only stores references; it does no lookup or inflation, and getRoot
 * returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * bottomDivider and dividerView are both plain View, and messageText and actionText are both
   * AppCompatTextView. Either pair can be swapped without a compile error, so arguments must
   * follow this exact order.
   */
  public LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull FrameLayout contentContainer, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout progressLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView messageText, @NonNull View dividerView,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.dividerView = dividerView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
