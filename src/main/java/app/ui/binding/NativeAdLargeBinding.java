package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the views of the large native ad layout. All fields are final, so a new view tree needs a
 * new binding.
 */
public final class NativeAdLargeBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    /**
     * Same type as rootView but kept in a separate field; nothing here requires the two to be the
     * same view.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final AppCompatTextView headlineText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView callToActionText;

    public NativeAdLargeBinding(@NonNull NativeAdView rootView,
            @NonNull NativeAdView nativeAdView, @NonNull AppCompatTextView headlineText,
            @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView callToActionText) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.callToActionText = callToActionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
