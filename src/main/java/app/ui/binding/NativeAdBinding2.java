/*
 * Ties a native ad layout to typed fields. inflate builds the view tree from R.layout.native_ad2
 * and hands it to bind. bind casts the inflated root itself to NativeAdView, making it adViewOne,
 * and finds the second NativeAdView and the headline, body, icon and call-to-action views inside
 * it by id. getRoot returns adViewOne, so the root is always the outer NativeAdView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.black.pink.simple.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding2 implements ViewBinding {
  @NonNull
  public final NativeAdView adViewOne;

  @NonNull
  public final NativeAdView adViewTwo;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView callToActionText;

  /**
   * adViewOne and adViewTwo share a type, so argument order alone decides which NativeAdView each
   * field holds.
   */
  public NativeAdBinding2(@NonNull NativeAdView adViewOne, @NonNull NativeAdView adViewTwo,
      @NonNull AppCompatTextView headlineText,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView callToActionText) {
    this.adViewOne = adViewOne;
    this.adViewTwo = adViewTwo;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.iconView = iconView;
    this.callToActionText = callToActionText;
  }

  @Override
  @NonNull
  public final NativeAdView getRoot() {
    return adViewOne;
  }

    /**
     * The inflater is always given false, so it only uses parent to build layout params and never
     * attaches anything itself. The root is added to parent by hand only when attachToParent is
     * true, and either way the result goes through bind.
     */
    @NonNull
    public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * root must itself be a NativeAdView, or the cast throws ClassCastException. findViewById
     * searches root and its descendants, so the five child ids must all be inside the same tree.
     */
    @NonNull
    public static NativeAdBinding2 bind(@NonNull View root) {
        return new NativeAdBinding2((NativeAdView) root, root.findViewById(R.id.adViewTwo), root.findViewById(R.id.headlineText), root.findViewById(R.id.bodyText), root.findViewById(R.id.iconView), root.findViewById(R.id.callToActionText));
    }
}
