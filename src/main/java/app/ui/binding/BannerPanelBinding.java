/*
 * Holds typed references to the views of a banner panel: a close icon, an ad container, a
 * BannerView pager and two text views. A caller builds it from views it has already found, reads
 * the public final fields, and uses getRoot to get the view to attach. Nothing here looks up or
 * inflates a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.banner.BannerView;

public final class BannerPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final BannerView pagerSticker;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvStickerCount;

  /**
   * rootView and adContainer are both FrameLayout, and tvTitle and tvStickerCount are both
   * AppCompatTextView, so swapping either pair compiles. getRoot returns rootView, not
   * adContainer.
   */
  public BannerPanelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppCompatImageView ivClose, @NonNull BannerView pagerSticker,
      @NonNull AppCompatTextView tvStickerCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.pagerSticker = pagerSticker;
    this.tvTitle = tvTitle;
    this.tvStickerCount = tvStickerCount;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    // Returns the frame passed first to the constructor. The covariant FrameLayout return type
    // spares callers a cast from View.
    return rootView;
  }
}
