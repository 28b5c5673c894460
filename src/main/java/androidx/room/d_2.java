/*
 * Posted from a fragment's view, it resizes that fragment's dialog window once the dialog exists:
 * for kind 26 the window spans the full width, keeps its content height and sits at the bottom of
 * the screen.
 */
package androidx.room;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/** Runnable posted from a fragment's view; case 26: lay the set-as sheet out full width at the bottom. */
public final class d_2 implements Runnable {
    private final Fragment fragment;
    private final View view;
    private final int kind;

    public d_2(Fragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A fragment that isn't a DialogFragment, one whose dialog is still null, or any kind
        // other than 26 leaves everything unchanged.
        if (kind == 26 && fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
            Window window = ((DialogFragment) fragment).getDialog().getWindow();
            // A null window is skipped rather than dereferenced.
            if (window == null) return;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
