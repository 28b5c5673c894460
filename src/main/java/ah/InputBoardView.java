package ah;

import android.content.Context;
import android.widget.FrameLayout;

/** The input board (the keys); in one-hand mode it leaves a fifth of the width empty on the left. */
public class InputBoardView extends FrameLayout {
    public boolean oneHand;

    public InputBoardView(Context context) {
        super(context);
    }

    public void enterOneHand() {
        oneHand = true;
        setPadding(getResources().getDisplayMetrics().widthPixels / 5, 0, 0, 0);
    }

    public void exitOneHand() {
        oneHand = false;
        setPadding(0, 0, 0, 0);
    }
}
