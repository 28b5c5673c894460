/*
 * Dispatches clicks by the kind set at construction; only kind 13 acts, and any other kind does
 * nothing.
 */
package com.applovin.impl.adview.activity.b;

import android.view.View;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import setup.SetupBundles;

/** App click listeners merged under one name; kind 13: "activate keyboard" on the try-out screen. */
public final class h_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 13) {
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            // The cast needs the target to be a TryoutKeyboardActivity; its launcher starts the
            // setup screen with a fresh SetupBundles bundle as the extra.
            activity.getLauncher().launch(SetupKeyboardActivity.create(activity, SetupBundles.create()));
        }
    }
}
