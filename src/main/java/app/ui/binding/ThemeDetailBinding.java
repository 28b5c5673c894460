/*
 * Declares a data-binding class for a theme detail layout. It extends ViewDataBinding, stores
 * sixteen view references and four @Bindable variables, and leaves the four variable setters
 * abstract for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThemeDetailBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block rather than at declaration, so it is not a compile-time constant.
   * Other classes therefore read it at run time instead of inlining it.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * The four m-prefixed variables start at Java defaults: a null listener, a count of 0, loading
   * false and a null title.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public int mCount;

  @Bindable
  public boolean mLoading;

  @Bindable
  public String mTitle;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatTextView titleText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters are grouped by type (images, then the progress bar and list, then texts, then plain
   * Views), unlike the field order. Many share a type, so a swapped pair compiles.
   */
  public ThemeDetailBinding(Object _bindingComponent, View _root, FrameLayout rootFrame,
      AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatImageView thirdImage, AppCompatImageView fourthImage, ProgressBar progressBar,
      RecyclerView recyclerView, AppCompatTextView actionText, AppCompatTextView bodyText,
      AppCompatTextView footerText, AppCompatTextView subtitleText, AppCompatTextView titleText,
      View bottomView, View firstDivider, View overlayView, View secondDivider) {
    // The third argument is ViewDataBinding's local field count. It is 0 here, matching
    // LOCAL_FIELD_COUNT, so no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootFrame = rootFrame;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.bottomView = bottomView;
    this.firstDivider = firstDivider;
    this.overlayView = overlayView;
    this.secondDivider = secondDivider;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCount(int count);

  public abstract void setLoading(boolean loading);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
