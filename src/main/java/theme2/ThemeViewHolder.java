/*
 * Keeps references to the views of one theme item, like ThemeCardViewHolder but without spacing
 * values and with an extra progress bar.
 */
package theme2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.black.pink.simple.R;

import holder.BaseHolder;

public final class ThemeViewHolder extends BaseHolder
{
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView sound_super_theme_icon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView previewHint;
    public View vipBadge;
    public ProgressBar progressBar;

    public ThemeViewHolder(final View view) {
        super(view);
        this.cardView = view.findViewById(R.id.card_view);
        this.imageView = view.findViewById(R.id.image_view);
        this.sound_super_theme_icon = view.findViewById(R.id.sound_super_theme_icon);
        this.deleteButton = view.findViewById(R.id.delete_button_action);
        this.selectedView = view.findViewById(R.id.selected);
        this.previewHint = view.findViewById(R.id.image_preview_hint);
        this.vipBadge = view.findViewById(R.id.image_vip);
        // findViewById returns null for any id the inflated layout does not contain, so this and
        // the other fields may be null for layouts without them.
        this.progressBar = view.findViewById(R.id.progress);
    }
}
