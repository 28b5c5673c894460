package boardtype;

/**
 * The boards of the keyboard: the keys, the menu, the layout menu, the clipboard, and the theme
 * and text-art panels that the menu opens.
 */
public enum BoardType {
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT, BOARD_CLIPBOARD, BOARD_THEME, BOARD_FUN
}
