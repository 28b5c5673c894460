/*
 * Declares the data-binding contract for a detail screen: four bindable variables and final
 * references to the screen's views. A concrete subclass implements the setters and decides how
 * each variable reaches the views. This class only stores the view references it is given and
 * passes the root to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoolFontDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Writing these fields directly skips the dirty bit and rebind request that the subclass
     * setters raise, so the views are not refreshed until some other change triggers a pass.
     */
    @Bindable
    public String mTitle;

    @Bindable
    public int mProgress;

    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public boolean mShowGroup;

    @NonNull
    public final FrameLayout frameAdContainer;

    @NonNull
    public final FrameLayout frameDownloadMode;

    @NonNull
    public final AppCompatImageView downloadIcon;

    @NonNull
    public final AppCompatImageView completeIcon;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final AppCompatTextView subtitleLabel;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Views arrive in a fixed order from the subclass; several share AppCompatImageView,
     * AppCompatTextView or FrameLayout, so a misordered call still compiles.
     */
    public CoolFontDetailBinding(Object _bindingComponent, View _root, FrameLayout frameAdContainer,
            FrameLayout frameDownloadMode, AppCompatImageView downloadIcon,
            AppCompatImageView completeIcon, AppCompatImageView playIcon,
            ProgressBar progressBar, AppCompatTextView titleLabel,
            AppCompatTextView subtitleLabel, TextView timeText, AppCompatTextView actionText,
            TextView countText, AppCompatTextView descriptionText, View dividerTop,
            View dividerBottom) {
        // The last argument is the number of observable local fields; 0 means the binding watches
        // no observable objects.
        super(_bindingComponent, _root, 0);
        this.frameAdContainer = frameAdContainer;
        this.frameDownloadMode = frameDownloadMode;
        this.downloadIcon = downloadIcon;
        this.completeIcon = completeIcon;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.timeText = timeText;
        this.actionText = actionText;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * In CoolFontDetailBindingImpl each setter stores the value, marks it dirty and schedules a
     * rebind, so the setters are the way to change a variable.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setProgress(int progress);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setShowGroup(boolean showGroup);
}
