/*
 * Binds a large card-style native ad layout. inflate inflates native_ad_large3 without attaching
 * it, adds it to parent only when attachToParent is true, and passes the root to bind. bind casts
 * the root to CardView and fetches six children with findViewById, handing them to the constructor
 * in its order. Nothing checks the lookups, so an id missing from the layout yields a null field,
 * and a view of the wrong type yields ClassCastException.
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

/**
 * Same fields and types as NativeAdCardBinding2 but a separate class, so the two are not
 * interchangeable. The CardView is the root, the NativeAdView is reachable only through nativeAdView,
 * and mediaView holds the MediaView.
 */
public final class NativeAdLargeBinding3 implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView headlineView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView bodyView;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final MediaView mediaView;

    public NativeAdLargeBinding3(@NonNull CardView cardView,
            @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView headlineView,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView bodyView,
            @NonNull NativeAdView nativeAdView, @NonNull MediaView mediaView) {
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.headlineView = headlineView;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public final CardView getRoot() {
        return cardView;
    }

    @NonNull
    public static NativeAdLargeBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it; either way
        // the inflated root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.native_ad_large3, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdLargeBinding3 bind(@NonNull View root) {
        // The order of lookups must match the constructor parameters. actionButton and mediaView
        // have distinct types, but headlineView and bodyView share a type, so swapping their ids
        // would compile and bind the wrong views.
        return new NativeAdLargeBinding3((CardView) root, root.findViewById(R.id.actionButton), root.findViewById(R.id.headlineView), root.findViewById(R.id.iconView), root.findViewById(R.id.bodyView), root.findViewById(R.id.nativeAdView), root.findViewById(R.id.mediaView));
    }
}
