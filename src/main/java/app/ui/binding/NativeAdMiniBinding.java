/*
 * Binds a small native ad layout whose root is a NativeAdView. inflate inflates native_ad_mini
 * detached, attaches it to parent on request, and calls bind. bind casts root for nativeAdView and
 * fetches secondaryAdView and four asset views by id. Lookups are not checked: a missing id leaves
 * its field null, and a mismatched view type throws ClassCastException at the cast.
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

/**
 * nativeAdView and secondaryAdView each hold the NativeAdView passed for them, and nothing ties the two
 * together. Only nativeAdView is returned by getRoot.
 */
public final class NativeAdMiniBinding implements ViewBinding {
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final NativeAdView secondaryAdView;

    @NonNull
    public final AppCompatTextView headlineView;

    @NonNull
    public final AppCompatTextView bodyView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView callToActionView;

    public NativeAdMiniBinding(@NonNull NativeAdView nativeAdView, @NonNull NativeAdView secondaryAdView,
            @NonNull AppCompatTextView headlineView,
            @NonNull AppCompatTextView bodyView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView callToActionView) {
        this.nativeAdView = nativeAdView;
        this.secondaryAdView = secondaryAdView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.callToActionView = callToActionView;
    }

    @Override
    @NonNull
    public final NativeAdView getRoot() {
        return nativeAdView;
    }

    @NonNull
    public static NativeAdMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad_mini, parent, false);
        // A null parent with attachToParent true throws at addView; with false, parent is only
        // used for layout params.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdMiniBinding bind(@NonNull View root) {
        // headlineView, bodyView and callToActionView share one type, so their lookup order must
        // follow the constructor parameters exactly, or the wrong views bind without a compile
        // error.
        return new NativeAdMiniBinding((NativeAdView) root, root.findViewById(R.id.secondaryAdView), root.findViewById(R.id.headlineView), root.findViewById(R.id.bodyView), root.findViewById(R.id.iconView), root.findViewById(R.id.callToActionView));
    }
}
