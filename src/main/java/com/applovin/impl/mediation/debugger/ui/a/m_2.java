package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;
import cache.DataCache;
import com.ikeyboard.theme.black.pink.simple.R;
import com.quaberia.diy.theme.complete.DiyPartSaveActivity;
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme;

/**
 * Click listener over one target; kind picks the job. 2: the DIY part-save screen: save now saves
 * the unlocked parts, the unlock button goes back to the unlock screen, back leaves (closing the
 * DIY flow once saved).
 */
public final class m_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            DiyPartSaveActivity activity = (DiyPartSaveActivity) target;
            int id = view.getId();
            if (id == R.id.btnSaveNow) {
                Object theme = DataCache.get("key_save_part");
                if (theme instanceof DiyCompleteTheme) {
                    activity.getViewModel().save((DiyCompleteTheme) theme, activity.getBinding().keyboardView.getViewBitmap());
                }
            } else {
                activity.finishWithResult(id != R.id.btnAction);
            }
        }
    }
}
