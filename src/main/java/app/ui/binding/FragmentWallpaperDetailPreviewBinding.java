/*
 * Holds the ten views of one preview page as the constructor gets them: the root, three image
 * views, a guide frame, a progress bar beside a plain loading view, a status page, a text view and
 * a WallpaperLayout. Nothing is inflated or looked up here, and the root sits in a field named
 * root rather than rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.ui.weiget.StatusPageView;
import com.kk.wallpaper.pack.view.WallpaperLayout;

/** Binds fragment_wallpaper_detail_preivew, one page of the wallpaper detail. */
public final class FragmentWallpaperDetailPreviewBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView ivPreview;
    @NonNull public final AppCompatImageView ivSetup;
    @NonNull public final AppCompatImageView ivUnlock;
    @NonNull public final FrameLayout layoutPreviewGuid;
    @NonNull public final ProgressBar loadingBar;
    /**
     * Typed only as View, unlike the ProgressBar loadingBar beside it, so any view fits here.
     */
    @NonNull public final View loadingView;
    @NonNull public final StatusPageView statusView;
    @NonNull public final AppCompatTextView tvFindMore;
    @NonNull public final WallpaperLayout wallpaperLayout;

    /**
     * The three image views share a type, and loadingView accepts any View, so position alone ties
     * those arguments to their fields.
     */
    public FragmentWallpaperDetailPreviewBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivPreview,
            @NonNull AppCompatImageView ivSetup, @NonNull AppCompatImageView ivUnlock, @NonNull FrameLayout layoutPreviewGuid,
            @NonNull ProgressBar loadingBar, @NonNull View loadingView, @NonNull StatusPageView statusView,
            @NonNull AppCompatTextView tvFindMore, @NonNull WallpaperLayout wallpaperLayout) {
        this.root = root;
        this.ivPreview = ivPreview;
        this.ivSetup = ivSetup;
        this.ivUnlock = ivUnlock;
        this.layoutPreviewGuid = layoutPreviewGuid;
        this.loadingBar = loadingBar;
        this.loadingView = loadingView;
        this.statusView = statusView;
        this.tvFindMore = tvFindMore;
        this.wallpaperLayout = wallpaperLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
