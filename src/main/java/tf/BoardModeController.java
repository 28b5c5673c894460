package tf;

import board.BoardManager;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

/** Float mode of the keyboard: shows or hides the float size button on the input view. */
public final class BoardModeController {
    private static final BoardModeController INSTANCE = new BoardModeController();
    public boolean floatMode;

    public static BoardModeController getInstance() {
        return INSTANCE;
    }

    public void setFloatMode(boolean floatMode) {
        this.floatMode = floatMode;
        InputRootView root = (InputRootView) BoardManager.getInputView();
        if (root != null) {
            root.setFloatMode(floatMode);
        }
    }
}
