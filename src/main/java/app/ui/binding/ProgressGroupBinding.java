/*
 * Keeps typed references to a ConstraintLayout root, a constraint Group, a title label and a
 * progress bar, exactly as handed to the constructor. getRoot returns the layout, as ViewBinding
 * requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ProgressGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint Group applies its visibility to every view it references, so hiding it hides all
   * of them at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatTextView titleText, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.group = group;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
