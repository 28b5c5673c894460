package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import com.quaberia.diy.theme.complete.DiyUnlockDialog;
import com.quaberia.diy.theme.complete.DiyUnlockViewModel;
import event.Event;

/** The app's merged click dispatcher of this package: kind 4 = the DIY unlock dialog's Apply (all unlocked): save and close. */
public final class d_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4: {
                DiyUnlockDialog dialog = (DiyUnlockDialog) target;
                new ViewModelProvider(dialog.requireActivity()).get(DiyUnlockViewModel.class).getCompleteEvent().setValue(new Event<>(true));
                dialog.dismissAllowingStateLoss();
                return;
            }
            default:
        }
    }
}
