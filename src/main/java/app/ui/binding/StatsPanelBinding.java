package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatTextView labelFourText;

  @NonNull
  public final AppCompatTextView labelOneText;

  @NonNull
  public final AppCompatTextView labelThreeText;

  @NonNull
  public final AppCompatTextView labelTwoText;

  /**
   * rootView and innerLayout are both ConstraintLayout, and the four labels share one type, so
   * only argument position separates them. Labels are passed one to four in order, unlike the
   * field declaration order.
   */
  public StatsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatTextView labelOneText, @NonNull AppCompatTextView labelTwoText,
      @NonNull AppCompatTextView labelThreeText, @NonNull AppCompatTextView labelFourText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
