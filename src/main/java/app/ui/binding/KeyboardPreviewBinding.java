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
 * and four FrameLayouts, frameA to frameD.
 */
public final class KeyboardPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KeyboardPreviewView2 previewView;

    @NonNull
    public final FrameLayout frameA;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final FrameLayout frameB;

    @NonNull
    public final FrameLayout frameC;

    @NonNull
    public final View overlayView;

    @NonNull
    public final RecyclerView candidateList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameD;

    @NonNull
    public final TryToolBarLayout toolbarLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View bottomView;

    /**
     * Takes fourteen views in a fixed order. frameA to frameD share one type, as do overlayView
     * and bottomView, and rootView and contentLayout, so swapped arguments still compile.
     */
    public KeyboardPreviewBinding(
            @NonNull ConstraintLayout rootView, @NonNull KeyboardPreviewView2 previewView,
            @NonNull FrameLayout frameA, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatEditText searchEdit, @NonNull FrameLayout frameB,
            @NonNull FrameLayout frameC, @NonNull View overlayView,
            @NonNull RecyclerView candidateList, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameD, @NonNull TryToolBarLayout toolbarLayout,
            @NonNull AppCompatTextView titleText, @NonNull View bottomView) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.frameA = frameA;
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.frameB = frameB;
        this.frameC = frameC;
        this.overlayView = overlayView;
        this.candidateList = candidateList;
        this.contentLayout = contentLayout;
        this.frameD = frameD;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.bottomView = bottomView;
    }

    /**
     * Returns the outer ConstraintLayout, not contentLayout.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
