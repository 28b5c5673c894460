/*
 * Binds a preview screen under a ConstraintLayout root: a back icon, an action button, a CardView
 * named adContainer, a preview frame, a KeyboardViewLayout and a nested DownloadProgressBinding.
 * References are stored as given, with no lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;

/**
 * Holds typed references into a preview card. progressBar is itself a binding, so its views are
 * reached through it rather than as fields here.
 */
public final class PreviewCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final DownloadProgressBinding progressBar;

  @NonNull
  public final KeyboardViewLayout keyboardView;

  /**
   * The parameter order differs from the field order. adContainer comes right after the root, and
   * progressBar, a binding rather than a ProgressBar widget, comes last.
   */
  public PreviewCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatImageView ivBack,
      @NonNull KeyboardViewLayout keyboardView, @NonNull FrameLayout previewContainer,
      @NonNull DownloadProgressBinding progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.keyboardView = keyboardView;
    this.previewContainer = previewContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the root, not adContainer or previewContainer.
    return rootView;
  }
}
