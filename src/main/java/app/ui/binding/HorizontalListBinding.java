package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class HorizontalListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalRecyclerView previewRV;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * tvAction and tvAuthorName share a type and are told apart only by position, with the action
   * before the author. previewRV is the custom HorizontalRecyclerView.
   */
  public HorizontalListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HorizontalRecyclerView previewRV, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvAuthorName) {
    this.rootLayout = rootLayout;
    this.previewRV = previewRV;
    this.tvAction = tvAction;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }
}
