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
  public final AppCompatImageView closeImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * rootView and contentFrame are both FrameLayout, and subtitleText and titleText are both
   * AppCompatTextView, so swapping either pair compiles. getRoot returns rootView, not
   * contentFrame.
   */
  public BannerPanelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatImageView closeImage, @NonNull BannerView bannerView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.closeImage = closeImage;
    this.bannerView = bannerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }
}
