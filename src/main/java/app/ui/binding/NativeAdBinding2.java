package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding for a native ad layout whose root is a NativeAdView. It holds the headline, body, icon
 * and call-to-action views.
 */
public final class NativeAdBinding2 implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final NativeAdView adViewOne;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView callToActionText;

  /**
   * rootView and adViewOne share a type, so argument order alone decides which NativeAdView each
   * field holds.
   */
  public NativeAdBinding2(@NonNull NativeAdView rootView, @NonNull NativeAdView adViewOne,
      @NonNull AppCompatTextView headlineText,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView callToActionText) {
    this.rootView = rootView;
    this.adViewOne = adViewOne;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.iconView = iconView;
    this.callToActionText = callToActionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
