/*
 * Shows the sticker-creation guide layout with one positive button, labelled from resources, that
 * closes the dialog through DismissClickListener.
 */
package calteto;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.black.pink.simple.R;

public class StickerGuideDialog extends BaseCalteTo {

    @Override
    public final int getLayoutResId() {
        return R.layout.dialogfg_sticker2_create_sticker_guide;
    }

    @Override
    public final AlertDialog.Builder addButtons(AlertDialog.Builder builder) {
        builder.setPositiveButton(resources.getString(R.string.sticker2_store_create_stickers_guide_btn), new DismissClickListener());
        return builder;
    }

}
