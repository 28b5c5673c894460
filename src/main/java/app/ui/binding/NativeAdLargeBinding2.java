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
 * Holds the views of a large native ad rooted in a CardView. There is no inflate method, so every
 * view comes from the caller.
 */
public final class NativeAdLargeBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final AppCompatTextView headline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MediaView mediaView;

  /**
   * Arguments are kept exactly as passed, and the parameter order is the contract callers depend
   * on.
   */
  public NativeAdLargeBinding2(@NonNull CardView rootView, @NonNull AppCompatButton callToAction,
      @NonNull AppCompatTextView headline, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView body, @NonNull NativeAdView nativeAdView,
      @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.body = body;
    this.nativeAdView = nativeAdView;
    this.mediaView = mediaView;
  }

  /**
   * The CardView root is the view callers attach and detach.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
