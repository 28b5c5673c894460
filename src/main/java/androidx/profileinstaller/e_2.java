/*
 * Uses the same tagged-Runnable pattern with two cases. Tag 0 forwards a diagnostics callback,
 * code and data to ProfileInstaller.b. Tag 1 unpacks a Pair and passes its two halves, plus a
 * callback type, to the listener's outer object.
 */
package androidx.profileinstaller;

import android.util.Pair;

import m4.d1_2;

import n5.v_2;

public final class e_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    // diagnostics callback
    public e_2(
            ProfileInstaller.DiagnosticsCallback callback, int code, Object data) {
        this.a = 0;
        this.c = callback;
        this.b = code;
        this.d = data;
    }

    public e_2(
            d1_2.a_2 listener, Pair pair, int callbackType) {
        this.a = 1;
        this.c = listener;
        this.d = pair;
        this.b = callbackType;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ProfileInstaller.b(
                        (ProfileInstaller.DiagnosticsCallback) c,
                        b,
                        d
                );
                return;

            case 1:
                d1_2.a_2 listener = (d1_2.a_2) c;
                Pair pair = (Pair) d;
                int callbackType = b;

                // pair.first must be an Integer and pair.second a v_2.b_2; otherwise the casts
                // throw ClassCastException when the task runs, not when it is built.
                listener.this$0.h.F((Integer) pair.first, (v_2.b_2) pair.second, callbackType);
                return;
        }
    }
}
