/*
 * Dispatches clicks on the kind set at construction and casts the target to the type that kind
 * needs: a Context for 8, a DiyUnlockDialog for 4; other kinds do nothing.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.Context;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.quaberia.diy.theme.complete.DiyUnlockDialog;
import com.quaberia.diy.theme.complete.DiyUnlockViewModel;
import event.Event;
import java.util.ArrayList;

/** The app's merged click dispatcher of this package: kind 4 = the DIY unlock dialog's Apply (all unlocked): save and close;
 * kind 8 = "apply" on the built-in wallpaper row opens its detail. */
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
            case 8: {
                Context context = (Context) target;
                // A wallpaper carrying only the internal key stands for the phone's current one;
                // it is passed as a one-item list and as the selected item, with source
                // "wallpaper_internal" and index 0.
                Wallpaper wallpaper = new Wallpaper();
                wallpaper.setKey(Wallpaper.INTERNAL_KEY);
                ArrayList<Wallpaper> list = new ArrayList<>();
                list.add(wallpaper);
                context.startActivity(WallpaperDetailNewActivity.Companion.createIntent(context, list, wallpaper, "wallpaper_internal", 0));
                return;
            }
            case 4: {
                DiyUnlockDialog dialog = (DiyUnlockDialog) target;
                // The ViewModel is scoped to the dialog's activity, so that activity's observers
                // of the complete event receive it; dismissAllowingStateLoss then closes the
                // dialog even after state is saved.
                new ViewModelProvider(dialog.requireActivity()).get(DiyUnlockViewModel.class).getCompleteEvent().setValue(new Event<>(true));
                dialog.dismissAllowingStateLoss();
                return;
            }
            default:
        }
    }
}
