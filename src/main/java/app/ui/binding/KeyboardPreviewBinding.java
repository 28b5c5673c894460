/*
 * Gives code direct, typed access to each view of the keyboard preview screen, so it needs no
 * findViewById calls. The constructor assigns every argument to the field of the same name with no
 * checks or side effects, and getRoot exposes the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView2;
import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Binds the keyboard preview layout: the preview view, a search field, a candidate list, a toolbar
 * and four FrameLayouts, adContainer to stripeView.
 */
public final class KeyboardPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KeyboardPreviewView2 keyboardContainer;

    /**
     * This class adds no children to adContainer, flActivate, flPreview or stripeView; it only
     * holds the references.
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView bgIV;

    @NonNull
    public final AppCompatEditText etKeyboardTry;

    @NonNull
    public final FrameLayout flActivate;

    @NonNull
    public final FrameLayout flPreview;

    /**
     * inputView and viewTryoutMask are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View inputView;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * rootLayout is kept apart from rootView; passing the same layout for both compiles and is not
     * detected.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout stripeView;

    @NonNull
    public final TryToolBarLayout toolBar;

    @NonNull
    public final AppCompatTextView tvActivate;

    @NonNull
    public final View viewTryoutMask;

    /**
     * Takes fourteen views in a fixed order. adContainer to stripeView share one type, as do
     * inputView and viewTryoutMask, and rootView and rootLayout, so swapped arguments still compile.
     */
    public KeyboardPreviewBinding(
            @NonNull ConstraintLayout rootView, @NonNull KeyboardPreviewView2 keyboardContainer,
            @NonNull FrameLayout adContainer, @NonNull AppCompatImageView bgIV,
            @NonNull AppCompatEditText etKeyboardTry, @NonNull FrameLayout flActivate,
            @NonNull FrameLayout flPreview, @NonNull View inputView,
            @NonNull RecyclerView recyclerList, @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout stripeView, @NonNull TryToolBarLayout toolBar,
            @NonNull AppCompatTextView tvActivate, @NonNull View viewTryoutMask) {
        // Plain assignments in declaration order; no view is measured, attached or checked for
        // null here.
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
        this.viewTryoutMask = viewTryoutMask;
    }

    /**
     * Returns the outer ConstraintLayout, not rootLayout.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
