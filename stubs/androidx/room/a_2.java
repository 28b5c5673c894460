// TEMPORARY PLACEHOLDER of src/main/java/androidx/room/a_2.java (the merged Runnable), while the
// screens and keyboard parts its cases reach are not in the build. Goes when the real file comes in.
// It runs the keyboard's case 3 (the prompt), copied from the real file.
package androidx.room;

import com.android.inputmethod.latin.LatinIME;

import board.BoardManager;
import prompt.KeyboardPrompt;
import state.KeyboardState;

public final class a_2 implements Runnable {
    public final Object b;
    public final int a_5;
    public a_2(Object payload, int caseIndex) { a_5 = caseIndex; b = payload; }
    @Override public void run() {
        if (a_5 == 3) {
            LatinIME.WorkCallback callback = (LatinIME.WorkCallback)this.b;
            if (callback.this$0.isInputViewShown()) {
               if (BoardManager.isEnabled() && !KeyboardState.getInstance().isActive()) {
                  KeyboardPrompt.show(callback.this$0.getApplicationContext());
               }
            }
        }
    }
}
