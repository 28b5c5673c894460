/*
 * Binds the dialog_general layout: inflate builds the tree, uses the inflated root for both
 * rootView and rootLayout so the two fields hold one object, and finds the four text labels by id
 * before calling the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.black.pink.simple.R;

/**
 * Every field is final and set once by the constructor; inflate is the factory in this class.
 */
public final class DialogGeneralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvPositive;

  /**
   * rootView and rootLayout are both ConstraintLayout, and the four labels share one type, so
   * only argument position separates them. Labels are passed in id order, unlike the field
   * declaration order.
   */
  public DialogGeneralBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The caller's parent and attach flag go straight to RequiredViews.inflate, and the root it
    // returns is then searched for the four labels.
    View root = RequiredViews.inflate(inflater, R.layout.dialog_general, parent, attachToParent);
    // The root is the rootLayout itself.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    // Each find result fills the parameter in its position, the first tvNegative and the last
    // tvTitle, so reordering these calls moves views between fields with no compile error.
    return new DialogGeneralBinding(rootLayout, rootLayout, RequiredViews.find(root, R.id.tvNegative),
        RequiredViews.find(root, R.id.tvPositive), RequiredViews.find(root, R.id.tvText), RequiredViews.find(root, R.id.tvTitle));
  }
}
