/*
 * Builds the typed view holder for the large native ad layout. Callers either inflate it here,
 * which creates the view detached and then optionally adds it to parent, or pass an existing root
 * to bind. bind casts the root and looks up adView, titleTV, bodyTV, iconIV and ctaTV.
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

public final class NativeAdLargeBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final AppCompatTextView titleTV;

    @NonNull
    public final AppCompatTextView bodyTV;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final AppCompatTextView ctaTV;

    public NativeAdLargeBinding(@NonNull NativeAdView rootView,
            @NonNull NativeAdView adView, @NonNull AppCompatTextView titleTV,
            @NonNull AppCompatTextView bodyTV, @NonNull AppCompatImageView iconIV,
            @NonNull AppCompatTextView ctaTV) {
        this.rootView = rootView;
        this.adView = adView;
        this.titleTV = titleTV;
        this.bodyTV = bodyTV;
        this.iconIV = iconIV;
        this.ctaTV = ctaTV;
    }

    @Override
    @NonNull
    public final NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag means inflate only borrows parent for layout params; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.native_ad_large, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdLargeBinding bind(@NonNull View root) {
        // The order of lookups must match the constructor's parameters; the three text views share
        // a type, so swapped ids compile.
        return new NativeAdLargeBinding((NativeAdView) root, root.findViewById(R.id.adView), root.findViewById(R.id.titleTV), root.findViewById(R.id.bodyTV), root.findViewById(R.id.iconIV), root.findViewById(R.id.ctaTV));
    }
}
