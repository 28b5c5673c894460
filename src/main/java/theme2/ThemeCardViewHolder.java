/*
 * Looks up and keeps the views of one theme card so binding code can reach them without repeated
 * searches. The constructor also converts two spacing values from dp to pixels once.
 */
package theme2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.black.pink.simple.R;

import holder.BaseHolder;

import util.DisplayUtils;

public final class ThemeCardViewHolder extends BaseHolder
{
    public int smallSpacing;
    public int largeSpacing;
    public View rootView;
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView sound_super_theme_icon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView previewHint;
    public View vipBadge;

    public ThemeCardViewHolder(final View view) {
        super(view);
        // 6 dp and 14 dp are stored as pixels, so their values depend on the screen density at
        // construction time.
        this.smallSpacing = DisplayUtils.dpToPx(6.0f);
        this.largeSpacing = DisplayUtils.dpToPx(14.0f);
        this.rootView = view;
        // Each lookup returns null when the layout lacks that id, so fields whose views may be
        // absent need null checks.
        this.cardView = view.findViewById(R.id.card_view);
        this.imageView = view.findViewById(R.id.image_view);
        this.sound_super_theme_icon = view.findViewById(R.id.sound_super_theme_icon);
        this.deleteButton = view.findViewById(R.id.delete_button_action);
        this.selectedView = view.findViewById(R.id.selected);
        this.previewHint = view.findViewById(R.id.image_preview_hint);
        this.vipBadge = view.findViewById(R.id.image_vip);
    }
}
