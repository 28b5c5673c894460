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
 * Same fields and types as NativeAdCardBinding2 but a separate class, so the two are not
 * interchangeable. The CardView is the root, the NativeAdView is reachable only through nativeAd,
 * and tvshttp holds the MediaView.
 */
public final class NativeAdLargeBinding3 implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton ctvAd;

    @NonNull
    public final AppCompatTextView headline;

    @NonNull
    public final AppCompatImageView ivAd;

    @NonNull
    public final AppCompatTextView messageField;

    @NonNull
    public final NativeAdView nativeAd;

    @NonNull
    public final MediaView tvshttp;

    public NativeAdLargeBinding3(@NonNull CardView rootView,
            @NonNull AppCompatButton ctvAd, @NonNull AppCompatTextView headline,
            @NonNull AppCompatImageView ivAd, @NonNull AppCompatTextView messageField,
            @NonNull NativeAdView nativeAd, @NonNull MediaView tvshttp) {
        this.rootView = rootView;
        this.ctvAd = ctvAd;
        this.headline = headline;
        this.ivAd = ivAd;
        this.messageField = messageField;
        this.nativeAd = nativeAd;
        this.tvshttp = tvshttp;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
