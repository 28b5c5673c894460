/*
 * Variant of the report-result dialog that loads the icon as a Drawable through the view's
 * context. If a custom iconRes fails to load, the exception is caught and the dialog still shows
 * with its title set.
 */
package calteto;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;

public class StickerReportResultFallbackDialog extends StickerReportResultDialog {

    @Override
    public final void bindViews(View view) {
        AppCompatImageView image = view.findViewById(R.id.icon);
        AppCompatTextView title = view.findViewById(R.id.title);
        // With iconRes 0, the default success drawable is used, the same rule as in the parent
        // class.
        if(iconRes == 0){
            image.setImageDrawable(view.getContext().getResources().getDrawable(com.ikeyboard.theme.black.pink.simple.R.drawable.sticker_2_shop_add_sucessful));
        } else {
            try {
                // If iconRes cannot be resolved, the exception is caught here and bindViews goes
                // on to set the title.
                image.setImageDrawable(view.getContext().getResources().getDrawable(iconRes));
            } catch (Exception e) {
                // keep the current image when the resource can't be loaded
            }
        }
        title.setText(resources.getString(titleRes == 0 ? com.ikeyboard.theme.black.pink.simple.R.string.sticker2_store_sticker_detail_report_result_successful : titleRes));

    }

}
