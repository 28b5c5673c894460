package com.google.android.exoplayer2.ui;

import android.view.View;
import com.ikeyboard.theme.black.pink.simple.R;
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity;
import com.quaberia.diy.theme.complete.DiyUnlockViewModel;
import event.Event;

/** Click listener over one target; kind picks the job. 2: the DIY finish screen's back and action button. */
public final class h_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            DiyThemeCompleteActivity activity = (DiyThemeCompleteActivity) target;
            if (view.getId() == R.id.ivBack) {
                activity.finishWithResult();
                return;
            }
            // Something unlocked (or nothing locked): save; else open the unlock dialog.
            DiyUnlockViewModel vm = activity.getSharedViewModel();
            if (!vm.getSelectedIds().isEmpty() || vm.isAllUnlocked()) vm.getSaveEvent().setValue(new Event<>(true));
            else activity.startUnlock(true);
        }
    }
}
