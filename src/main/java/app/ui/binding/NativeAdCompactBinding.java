/*
 * Inflates the compact native ad layout and binds its views by id. inflate creates the view
 * without attaching it, adds the root to parent itself when asked, then calls bind. bind casts the
 * root to NativeAdView and finds the five child views.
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

public final class NativeAdCompactBinding implements ViewBinding {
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

    public NativeAdCompactBinding(@NonNull NativeAdView rootView,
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
    public static NativeAdCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching; attachToParent true
        // then requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.native_ad_compact, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdCompactBinding bind(@NonNull View root) {
        // A root that is not a NativeAdView throws ClassCastException; a missing id gives null
        // from findViewById, and that null is stored unchecked.
        return new NativeAdCompactBinding((NativeAdView) root, root.findViewById(R.id.adView), root.findViewById(R.id.titleTV), root.findViewById(R.id.bodyTV), root.findViewById(R.id.iconIV), root.findViewById(R.id.ctaTV));
    }
}
