/*
 * Waiting dialog shown during a sticker upload; its negative button runs
 * CancelSubmitClickListener, which cancels the upload calls on the activity set as
 * uploadCancelCallback.
 */
package calteto;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.black.pink.simple.R;

public class StickerUploadWaitingDialog extends BaseCalteTo {

    @Override
    public final int getLayoutResId() {
        return R.layout.dialogfg_sticker2_upload_sticker_waiting;
    }

    @Override
    public final AlertDialog.Builder decorateBuilder(AlertDialog.Builder builder) {
        builder.setNegativeButton(activity.getResources().getString(R.string.sticker2_store_cancel), new CancelSubmitClickListener());
        return builder;
    }

}
