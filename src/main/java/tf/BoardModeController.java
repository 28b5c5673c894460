package tf;

import ah.InputBoardView;
import board.BoardManager;
import boardtype.BoardType;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import setting.KeyboardSettings;

/**
 * Float mode of the keyboard: shows or hides the float size button on the input view, and leaves
 * the input board as the mode flags say (float clears one-hand; leaving float shows one-hand when
 * its flag is set) with the menus closed, as every pick from the layout menu ends.
 */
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
        if (BoardManager.getBoard(BoardType.BOARD_INPUT) instanceof InputBoardView board) {
            if (floatMode) {
                board.exitOneHand();
            } else if (KeyboardSettings.isOneHandMode()) {
                board.enterOneHand();
            }
        }
        BoardManager.closeBoard(BoardType.BOARD_MENU);
        BoardManager.closeBoard(BoardType.BOARD_LAYOUT);
    }
}
