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
 * Holds typed references into a preview card. previewPanel is itself a binding, so its views are
 * reached through it rather than as fields here.
 */
public final class PreviewCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final DownloadProgressBinding previewPanel;

  @NonNull
  public final KeyboardViewLayout keyboardPreview;

  /**
   * Parameter order differs from field declaration order. Callers passing views by position must
   * follow this signature, not the field list.
   */
  public PreviewCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatImageView previewImage,
      @NonNull KeyboardViewLayout keyboardPreview, @NonNull FrameLayout previewContainer,
      @NonNull DownloadProgressBinding previewPanel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.applyButton = applyButton;
    this.previewImage = previewImage;
    this.keyboardPreview = keyboardPreview;
    this.previewContainer = previewContainer;
    this.previewPanel = previewPanel;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
