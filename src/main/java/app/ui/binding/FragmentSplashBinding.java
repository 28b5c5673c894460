/*
 * Holds the splash screen's root, a ProgressBar, a progress text view and a GradientTextView as
 * the constructor gets them; this class has no inflate or bind helper, so the caller finds each
 * view.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.ui.weiget.GradientTextView;

/** Binding of the splash_fragment layout. */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final AppCompatTextView progressTV;

  @NonNull
  public final GradientTextView tvAppName;

  /**
   * The four views have distinct types, so a wrong argument order fails to compile.
   */
  public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingPB,
      @NonNull AppCompatTextView progressTV,
      @NonNull GradientTextView tvAppName) {
    this.rootView = rootView;
    this.loadingPB = loadingPB;
    this.progressTV = progressTV;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
