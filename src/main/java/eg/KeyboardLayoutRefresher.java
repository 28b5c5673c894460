package eg;

import board.BoardManager;

/** Rebuilds the input board after a layout setting (split) changed. */
public final class KeyboardLayoutRefresher {
    private KeyboardLayoutRefresher() {
    }

    public static void refresh() {
        if (BoardManager.getBoard(boardtype.BoardType.BOARD_INPUT) != null) {
            BoardManager.getKeyboardController().reload();
        }
    }
}
