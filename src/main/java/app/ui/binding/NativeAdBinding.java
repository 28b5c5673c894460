/*
 * Binds the views of a native ad layout. inflate creates the layout and hands its root to bind,
 * which casts the root to CardView, finds each child by id and passes them all to the constructor.
 * NativeAdView and MediaView come from the Google Mobile Ads SDK and sit alongside the headline,
 * body, icon and call-to-action views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.black.pink.simple.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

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

  public NativeAdBinding(@NonNull CardView cardView, @NonNull AppCompatButton callToActionButton,
      @NonNull AppCompatTextView headlineText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView bodyText, @NonNull NativeAdView adView,
      @NonNull MediaView mediaView) {
    this.cardView = cardView;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.adView = adView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return cardView;
  }

    /**
     * Inflating with attachToRoot false but a non-null parent still gives the root layout params
     * built from that parent. When attachToParent is true, parent must be non-null, because
     * addView is then called on it.
     */
    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View root) {
        // Arguments must follow the constructor's parameter order, not the field order. Each
        // findViewById result takes its type from the parameter it fills, and a root that is not a
        // CardView throws ClassCastException.
        return new NativeAdBinding((CardView) root, root.findViewById(R.id.callToActionButton), root.findViewById(R.id.headlineText), root.findViewById(R.id.iconImage), root.findViewById(R.id.bodyText), root.findViewById(R.id.adView), root.findViewById(R.id.mediaView));
    }
}
