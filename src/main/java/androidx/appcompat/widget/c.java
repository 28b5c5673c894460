/*
 * Runs the try-out screen's posted step: it asks for the keyboard on the try-out field, then
 * changes tvActivate only if that field still isn't taking input.
 */
package androidx.appcompat.widget;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.gson.internal.g_2;
import util.InputMethodUtils;

/** App runnables merged under one name; kind 29: the try-out screen's activation prompt. */
public final class c implements Runnable {
    private final Object target;
    private final int kind;

    public c(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            TryoutKeyboardActivity a = (TryoutKeyboardActivity) target;
            // A finishing activity is left alone, so nothing is shown on a screen that is closing.
            if (a.isFinishing()) return;
            InputMethodUtils.showSoftInput(a, a.getBinding().etKeyboardTry);
            if (!InputMethodUtils.isInputActive(a, a.getBinding().etKeyboardTry)) g_2.setVisible(a.getBinding().tvActivate);
        }
    }
}
