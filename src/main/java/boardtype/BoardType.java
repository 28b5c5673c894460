package boardtype;

/** The boards of the keyboard: the keys, the menu, the layout menu and the clipboard. */
public enum BoardType {
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT, BOARD_CLIPBOARD
}
