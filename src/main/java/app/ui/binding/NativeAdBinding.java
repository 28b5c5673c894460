package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The root is a CardView, while adView, a NativeAdView, is a separate field. getRoot returns the
 * card, not the ad view.
 */
public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatButton callToActionButton;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * headlineText and bodyText share a type and differ only by position, with the headline passed
   * before the body.
   */
  public NativeAdBinding(@NonNull CardView rootView, @NonNull AppCompatButton callToActionButton,
      @NonNull AppCompatTextView headlineText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView bodyText, @NonNull NativeAdView adView,
      @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.adView = adView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
