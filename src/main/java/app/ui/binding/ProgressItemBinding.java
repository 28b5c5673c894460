/*
 * Stores the three views handed to its constructor and returns the ConstraintLayout through
 * getRoot. A parent binding reaches that layout as proDownload.getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root with a progress bar and its percent text. ListPanelBinding nests this binding as
 * proDownload.
 */
public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView percentText;

  /**
   * progressBar and percentText have different types, so a wrong argument order fails to compile.
   */
  public ProgressItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView percentText) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }
}
