/*
 * Report-result dialog that shows an icon and a title, then closes itself 2000 ms after it appears
 * through the base class timer. Callers set iconRes and titleRes before showing it; a value of 0
 * selects the default success icon or text.
 */
package calteto;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;

public class StickerReportResultDialog extends BaseCalteTo {

    /**
     * A value of 0 means unset; bindViews then uses sticker_2_shop_add_sucessful or the
     * report-successful string.
     */
    public int iconRes = 0;
    public int titleRes = 0;

    @Override
    public final int getAutoDismissDelay() {
        return 2000;
    }


    @Override
    public final boolean isAutoDismiss() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return com.ikeyboard.theme.black.pink.simple.R.layout.dialogfg_sticker2_detail_report_result;
    }

    @Override
    public void bindViews(View view) {
        // These ids come from androidx.media.R, while the layout comes from the app's R.
        AppCompatImageView image = view.findViewById(R.id.icon);
        AppCompatTextView title = view.findViewById(R.id.title);
        image.setImageResource(iconRes == 0 ? com.ikeyboard.theme.black.pink.simple.R.drawable.sticker_2_shop_add_sucessful : iconRes);
        title.setText(resources.getString(titleRes == 0 ? com.ikeyboard.theme.black.pink.simple.R.string.sticker2_store_sticker_detail_report_result_successful : titleRes));
    }

}
