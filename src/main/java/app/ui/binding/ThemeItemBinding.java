package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;

/**
 * Holds ten references, all marked non-null. Each is set once in the constructor and never
 * reassigned.
 */
public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final KeyboardViewLayout keyboardPreview;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final DownloadProgressBinding previewPanel;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Several parameters share a type. headerLayout and footerLayout are both LinearLayout, so
   * passing them swapped compiles without error. previewPanel is a nested binding, not a view;
   * reach its views through it.
   */
  public ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout imageContainer,
      @NonNull AppCompatImageView previewImage, @NonNull KeyboardViewLayout keyboardPreview,
      @NonNull LinearLayout footerLayout, @NonNull DownloadProgressBinding previewPanel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.imageContainer = imageContainer;
    this.previewImage = previewImage;
    this.keyboardPreview = keyboardPreview;
    this.footerLayout = footerLayout;
    this.previewPanel = previewPanel;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
