package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Same shape as NativeAdMiniBinding. rootView and adView are set from separate arguments, and
 * getRoot exposes only rootView.
 */
public final class NativeAdTinyBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final AppCompatTextView headline;

    @NonNull
    public final AppCompatTextView ivAd;

    @NonNull
    public final AppCompatImageView messageField;

    @NonNull
    public final AppCompatTextView tvshttp;

    public NativeAdTinyBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adView,
            @NonNull AppCompatTextView headline,
            @NonNull AppCompatTextView ivAd, @NonNull AppCompatImageView messageField,
            @NonNull AppCompatTextView tvshttp) {
        this.rootView = rootView;
        this.adView = adView;
        this.headline = headline;
        this.ivAd = ivAd;
        this.messageField = messageField;
        this.tvshttp = tvshttp;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
