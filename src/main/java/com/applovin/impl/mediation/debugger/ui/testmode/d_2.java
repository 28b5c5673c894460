package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.Context;
import android.view.View;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import java.util.ArrayList;

/** The app's merged click dispatcher of this package: kind 8 = "apply" on the built-in wallpaper row opens its detail. */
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
                Wallpaper wallpaper = new Wallpaper();
                wallpaper.setKey(Wallpaper.INTERNAL_KEY);
                ArrayList<Wallpaper> list = new ArrayList<>();
                list.add(wallpaper);
                context.startActivity(WallpaperDetailNewActivity.Companion.createIntent(context, list, wallpaper, "wallpaper_internal", 0));
                return;
            }
            default:
        }
    }
}
