/*
 * Holds the views of a keyboard detail screen under a ConstraintLayout root. The constructor takes
 * eleven views in a fixed positional order and copies each into a public final field. The fields
 * are declared after the constructor, which Java allows because final instance fields only need
 * assigning before the constructor ends. getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class KeyboardDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * dividerView and viewTagVersion are both plain Views, ivIcon and ivThumb share a type, and
     * tvTitle, tvVersion and chargingState share a type. Swapping arguments within one of these
     * groups still compiles but stores the wrong views.
     */
    public KeyboardDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull View dividerView,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivThumb,
            @NonNull LinearLayout llInfo, @NonNull LinearLayoutCompat llOption,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersion,
            @NonNull View viewTagVersion, @NonNull AppCompatTextView chargingState) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.ivIcon = ivIcon;
        this.ivThumb = ivThumb;
        this.llInfo = llInfo;
        this.llOption = llOption;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.viewTagVersion = viewTagVersion;
        this.chargingState = chargingState;
    }

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivThumb;

    /**
     * llInfo is a LinearLayout while llOption is a LinearLayoutCompat, so these two cannot be
     * swapped by mistake.
     */
    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final LinearLayoutCompat llOption;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvVersion;

    @NonNull
    public final View viewTagVersion;

    @NonNull
    public final AppCompatTextView chargingState;

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
