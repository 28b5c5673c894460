/*
 * Gives typed access to the sticker detail screen's views under a FrameLayout root: close, share
 * and icon images, a download progress bar, a list, an ad card, a title and three action buttons.
 * The constructor stores each argument in its field without checks, and getRoot returns the
 * FrameLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of the activity_sticker_detail layout. */
public final class StickerDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Though named with a tv prefix, tvApply, tvDownload and tvUnlock are AppCompatButton instances;
   * code that treats them as TextView still works, since Button extends TextView.
   */
  @NonNull
  public final AppCompatButton tvApply;

  @NonNull
  public final AppCompatButton tvDownload;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton tvUnlock;

  /**
   * Three image view and three button parameters share a type, so the compiler cannot catch two of
   * them passed in swapped order.
   */
  public StickerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CardView adContainer,
      @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivShare,
      @NonNull ProgressBar pbDownloadPercent,
      @NonNull RecyclerView rvList,
      @NonNull AppCompatButton tvApply,
      @NonNull AppCompatButton tvDownload,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatButton tvUnlock) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.pbDownloadPercent = pbDownloadPercent;
    this.rvList = rvList;
    this.tvApply = tvApply;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
