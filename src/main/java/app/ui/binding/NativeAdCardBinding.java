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
 * Holds the views of a native ad card rooted in a CardView. There is no inflate method, so the
 * caller finds the views itself and passes them in.
 */
public final class NativeAdCardBinding implements ViewBinding {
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

  public NativeAdCardBinding(@NonNull CardView rootView, @NonNull AppCompatButton callToAction,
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
   * ViewBinding callers attach or measure this CardView as the top-level view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
