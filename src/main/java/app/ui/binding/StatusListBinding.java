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
 * The root is a FrameLayout. background is a separate FrameLayout field, not the root itself.
 */
public final class StatusListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final CardView cvContain;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rcvConcept;

  @NonNull
  public final StatusPageView statusPage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * rootView and background are both FrameLayout, so swapping them compiles and getRoot would then
   * return the wrong frame. Parameter order differs from field order.
   */
  public StatusListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull CardView cvContain, @NonNull ConstraintLayout appbar,
      @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView rcvConcept,
      @NonNull AppCompatTextView tvTitle, @NonNull StatusPageView statusPage) {
    this.rootView = rootView;
    this.background = background;
    this.cvContain = cvContain;
    this.appbar = appbar;
    this.ivIcon = ivIcon;
    this.rcvConcept = rcvConcept;
    this.tvTitle = tvTitle;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
