/*
 * Abstract data-binding class for the theme download screen: it keeps eighteen view references and
 * seven public variables, and leaves how each variable reaches the views to the subclass. The
 * constructor hands the root to ViewDataBinding and stores each view, while the abstract setters
 * are where a subclass turns each value into view changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bralerix.widget.RatioImageView;

/** The data-binding base of the theme download screen: its views, variables and setters. */
public abstract class ThemeDownloadBaseBinding extends ViewDataBinding {
  @NonNull public final FrameLayout adContainer;
  /**
   * coverImage is the only RatioImageView; the other four images are AppCompatImageView.
   */
  @NonNull public final RatioImageView coverImage;
  @NonNull public final AppCompatImageView iconImage;
  @NonNull public final AppCompatImageView completeImage;
  @NonNull public final AppCompatImageView previewImage;
  @NonNull public final AppCompatImageView thumbnailImage;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final ProgressBar downloadBar;
  @NonNull public final RelativeLayout contentContainer;
  @NonNull public final AppCompatTextView statusText;
  @NonNull public final AppCompatTextView subtitleText;
  @NonNull public final AppCompatTextView appliedText;
  @NonNull public final AppCompatTextView actionText;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final AppCompatTextView sizeText;
  @NonNull public final View dividerTop;
  @NonNull public final View dividerBottom;
  @NonNull public final View placeholderView;

  /**
   * Plain public fields: assigning one directly runs no setter code, so only the abstract setters
   * give a subclass the chance to update views.
   */
  public int progress;
  public boolean downloaded;
  @Nullable public View.OnClickListener clickListener;
  @Nullable public String subtitle;
  public boolean adVisible;
  public boolean loadingVisible;
  @Nullable public String title;

  /**
   * Argument order alone decides the mapping: six text views, four AppCompatImageViews and three
   * plain Views share types, so swapping two compiles silently.
   */
  protected ThemeDownloadBaseBinding(Object bindingComponent, View root, FrameLayout adContainer,
      RatioImageView coverImage, AppCompatImageView iconImage, AppCompatImageView completeImage,
      AppCompatImageView previewImage, AppCompatImageView thumbnailImage, ProgressBar progressBar,
      ProgressBar downloadBar, RelativeLayout contentContainer, AppCompatTextView statusText,
      AppCompatTextView subtitleText, AppCompatTextView appliedText, AppCompatTextView actionText,
      AppCompatTextView titleText, AppCompatTextView sizeText, View dividerTop, View dividerBottom,
      View placeholderView) {
    // The third argument is ViewDataBinding's local field count; 0 means this binding registers no
    // observable fields for change tracking.
    super(bindingComponent, root, 0);
    this.adContainer = adContainer;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.completeImage = completeImage;
    this.previewImage = previewImage;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
    this.downloadBar = downloadBar;
    this.contentContainer = contentContainer;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.appliedText = appliedText;
    this.actionText = actionText;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.placeholderView = placeholderView;
  }

  /**
   * Each setter is abstract, so what a new value changes on screen, and whether it is stored in
   * the matching field, is decided by the subclass.
   */
  public abstract void setProgress(int progress);

  public abstract void setDownloaded(boolean downloaded);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setAdVisible(boolean adVisible);

  public abstract void setLoadingVisible(boolean loadingVisible);

  public abstract void setTitle(@Nullable String title);
}
