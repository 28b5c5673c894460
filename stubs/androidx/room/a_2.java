// TEMPORARY PLACEHOLDER of src/main/java/androidx/room/a_2.java (owner i13) while that file is
// excluded: only the constructor and the keyboard's case 3, copied from it. Delete when it comes in.
package androidx.room;

import com.android.inputmethod.latin.LatinIME;

import board.BoardManager;
import prompt.KeyboardPrompt;
import state.KeyboardState;

public final class a_2 implements Runnable {
   public final Object b;
   public final int a_5;

   public a_2(Object payload, int caseIndex) {
      this.a_5 = caseIndex;
      this.b = payload;
   }

   @Override
   public final void run() {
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
