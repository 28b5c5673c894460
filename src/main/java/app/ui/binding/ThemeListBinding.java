/*
 * Holds the views of a theme list screen under a ConstraintLayout root. It includes a nested
 * LoadingBinding for an embedded loading layout instead of a bare view. The constructor takes
 * thirteen arguments in a fixed order and copies each into a public final field, and getRoot
 * returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class ThemeListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView categoripesBtn;

    @NonNull
    public final AppCompatButton clBtn;

    @NonNull
    public final AppCompatButton clBtn1;

    @NonNull
    public final AppCompatButton clBtn2;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView includeContainer;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * The embedded layout's root is reached through loadingLayout.getRoot(), and its spinner
     * through loadingLayout.progressBar.
     */
    @NonNull
    public final LoadingBinding loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final StatusPageView voicePage;

    /**
     * clBtn, clBtn1 and clBtn2 share a type, as do includeContainer and ivIcon, and rootView and
     * clContainer. Swapping arguments within those groups still compiles but stores the wrong
     * views.
     */
    public ThemeListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView categoripesBtn,
            @NonNull AppCompatButton clBtn, @NonNull AppCompatButton clBtn1,
            @NonNull AppCompatButton clBtn2, @NonNull ConstraintLayout clContainer,
            @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView includeContainer,
            @NonNull AppCompatImageView ivIcon, @NonNull LoadingBinding loadingLayout,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvTitle,
            @NonNull StatusPageView voicePage) {
        this.rootView = rootView;
        this.categoripesBtn = categoripesBtn;
        this.clBtn = clBtn;
        this.clBtn1 = clBtn1;
        this.clBtn2 = clBtn2;
        this.clContainer = clContainer;
        this.frameContainer = frameContainer;
        this.includeContainer = includeContainer;
        this.ivIcon = ivIcon;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.voicePage = voicePage;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

}
