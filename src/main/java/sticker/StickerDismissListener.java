package sticker;

import com.bralerix.ui.Sticker2UploadStickerActivity;

import calteto.BaseCalteTo;

/** What a self-closing sticker dialog does on closing: type 2 goes back to the store from the upload screen. */
public class StickerDismissListener implements BaseCalteTo.DismissCallback {
    public final int type;
    public final Sticker2UploadStickerActivity activity;

    public StickerDismissListener(int type, Sticker2UploadStickerActivity activity) {
        this.type = type;
        this.activity = activity;
    }
}
