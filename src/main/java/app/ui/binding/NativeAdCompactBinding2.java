/*
 * Binds a compact native ad layout whose root is itself a NativeAdView. inflate inflates
 * native_ad_compact2 detached, adds it to parent when asked, and calls bind. bind casts root for
 * the first field and finds the secondary ad view and four asset views by id. A wrong view type
 * throws ClassCastException, while an id missing from the layout leaves its field null.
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
 * Both nativeAdView and secondaryAdView are NativeAdView fields filled from separate arguments, so they may be
 * one object or two. getRoot returns nativeAdView only.
 */
public final class NativeAdCompactBinding2 implements ViewBinding {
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

    public NativeAdCompactBinding2(@NonNull NativeAdView nativeAdView, @NonNull NativeAdView secondaryAdView,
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
    public static NativeAdCompactBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad_compact2, parent, false);
        // When attachToParent is true, a null parent throws on addView; when it is false,
        // attaching is left to the caller.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdCompactBinding2 bind(@NonNull View root) {
        // secondaryAdView is searched for under root. findViewById checks root itself first, so
        // the two fields hold the same object only when root carries the secondaryAdView id.
        return new NativeAdCompactBinding2((NativeAdView) root, root.findViewById(R.id.secondaryAdView), root.findViewById(R.id.headlineView), root.findViewById(R.id.bodyView), root.findViewById(R.id.iconView), root.findViewById(R.id.callToActionView));
    }
}
