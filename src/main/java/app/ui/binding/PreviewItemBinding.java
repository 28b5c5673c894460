/*
 * Holds the four views a theme list item uses: the ConstraintLayout root, the keyboard preview,
 * the ripple apply text and the stripe frame. Values are stored as passed, and getRoot hands back
 * the ConstraintLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.view.KeyboardPreviewView2;
import com.bralerix.plugin.view.RippleTextView;

/** The views of preview_keyboard_item that the theme list binds. */
public final class PreviewItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final KeyboardPreviewView2 keyboardContainer;
  @NonNull public final RippleTextView applyV;
  @NonNull public final FrameLayout stripeView;

  /**
   * No lookup happens here; the caller finds each child and passes it in this order.
   */
  public PreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull KeyboardPreviewView2 keyboardContainer,
      @NonNull RippleTextView applyV, @NonNull FrameLayout stripeView) {
    this.rootView = rootView;
    this.keyboardContainer = keyboardContainer;
    this.applyV = applyV;
    this.stripeView = stripeView;
  }

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
