package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * The root is a FrameLayout. adContainer is a separate FrameLayout field, not the root itself.
 */
public final class StatusListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * rootView and adContainer are both FrameLayout, so swapping them compiles and getRoot would then
   * return the wrong frame. Parameter order differs from field order.
   */
  public StatusListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull CardView cardView, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull StatusPageView statusView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }
}
