package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the views of the compact native ad layout; its fields match the large variant one for one.
 */
public final class NativeAdCompactBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    /**
     * Same type as rootView but kept apart; nothing here makes the two the same view.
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

    public NativeAdCompactBinding(@NonNull NativeAdView rootView,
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
