/*
 * Handles the result of the try-out screen's keyboard-setup step: while setup is still needed it
 * does nothing; otherwise it acts on tvActivate and brings up the keyboard on the try-out field.
 */
package androidx.camera.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.gson.internal.g_2;
import network.NetworkUtils;
import util.InputMethodUtils;

/** App result callbacks merged under one name; kind 15: the try-out screen back from keyboard setup. */
public final class z0_2 implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other kind is ignored, so an instance built with another value does nothing.
        if (kind == 15) {
            TryoutKeyboardActivity a = (TryoutKeyboardActivity) target;
            // The early return leaves the prompt and keyboard as they were while NetworkUtils
            // still reports that setup is needed.
            if (NetworkUtils.needsKeyboardSetup(a)) return;
            g_2.setGone(a.getBinding().tvActivate);
            InputMethodUtils.showSoftInput(a, a.getBinding().etKeyboardTry);
        }
    }
}
