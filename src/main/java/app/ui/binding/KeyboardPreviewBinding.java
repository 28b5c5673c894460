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
 * and four FrameLayouts, adContainer to frameD.
 */
public final class KeyboardPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KeyboardPreviewView2 keyboardContainer;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatEditText etKeyboardTry;

    @NonNull
    public final FrameLayout frameB;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final View overlayView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameD;

    @NonNull
    public final TryToolBarLayout toolBar;

    @NonNull
    public final AppCompatTextView tvActivate;

    @NonNull
    public final View bottomView;

    /**
     * Takes fourteen views in a fixed order. adContainer to frameD share one type, as do overlayView
     * and bottomView, and rootView and rootLayout, so swapped arguments still compile.
     */
    public KeyboardPreviewBinding(
            @NonNull ConstraintLayout rootView, @NonNull KeyboardPreviewView2 keyboardContainer,
            @NonNull FrameLayout adContainer, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatEditText etKeyboardTry, @NonNull FrameLayout frameB,
            @NonNull FrameLayout flPreview, @NonNull View overlayView,
            @NonNull RecyclerView recyclerList, @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameD, @NonNull TryToolBarLayout toolBar,
            @NonNull AppCompatTextView tvActivate, @NonNull View bottomView) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.etKeyboardTry = etKeyboardTry;
        this.frameB = frameB;
        this.flPreview = flPreview;
        this.overlayView = overlayView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.frameD = frameD;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
        this.bottomView = bottomView;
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
