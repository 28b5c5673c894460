/*
 * Caches one view per board type in a static EnumMap and attaches it to a panel of the current
 * InputViewHolder, reached through LatinIME.instance. showBoard builds a board on first request
 * and moves it into its panel. closeBoard detaches the view and forgets it, so the next show
 * inflates a fresh one. The cache outlives input views, so reset has to run whenever a new input
 * view is built, and LatinIME does this in onCreateInputView. When no service or input view
 * exists, the holder-based methods return null or false, or do nothing.
 */
package board;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel;

import java.util.EnumMap;

import ag.ClipboardPanelHolder;
import ah.InputBoardView;
import com.ikeyboard.theme.black.pink.simple.R;
import boardtype.BoardType;
import britenix.BritenixType;
import input.InputViewHolder;
import popup.PopupManager;

/** Shows and closes the keyboard's boards in the panels of the input view. */
public final class BoardManager {
    /**
     * Holds at most one view per type. An entry leaves only through closeBoard or reset, whether
     * or not its view is attached.
     */
    private static final EnumMap<BoardType, View> boards = new EnumMap<>(BoardType.class);
    private static final KeyboardController controller = new KeyboardController();

    private BoardManager() {
    }

    /** Rebuilds the input board, for example after the split layout changed. */
    public static final class KeyboardController {
        /**
         * Closing first drops the cached InputBoardView, so showBoard constructs a new one instead
         * of reattaching the old view.
         */
        public void reload() {
            closeBoard(BoardType.BOARD_INPUT);
            showBoard(BoardType.BOARD_INPUT);
        }
    }

    /**
     * Null while no keyboard service runs or before it has built an input view.
     */
    private static InputViewHolder holder() {
        LatinIME ime = LatinIME.instance;
        return ime == null ? null : ime.inputViewHolder;
    }

    public static void reset() {
        boards.clear();
    }

    public static View getInputView() {
        InputViewHolder holder = holder();
        return holder == null ? null : holder.root;
    }

    public static boolean isKeyboardShown() {
        return LatinIME.instance != null && LatinIME.instance.isInputViewShown();
    }

    /** The input board is up and no board or menu covers it. */
    public static boolean isEnabled() {
        InputViewHolder holder = holder();
        return holder != null && boards.containsKey(BoardType.BOARD_INPUT)
                && !holder.isPanelShown(holder.boardPanel) && !holder.isPanelShown(holder.menuPanel);
    }

    public static boolean isSplitSupported() {
        // For example, a portrait phone with smallestScreenWidthDp 411 gets false. The same phone
        // in landscape, or any device at 600 or more, gets true.
        Configuration config = LatinIME.instance.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE || config.smallestScreenWidthDp >= 600;
    }

    public static KeyboardController getKeyboardController() {
        return controller;
    }

    public static View getBoard(BoardType type) {
        return boards.get(type);
    }

    public static void showBoard(BoardType type) {
        showBoard(type, null);
    }

    public static void showBoard(BoardType type, Object extra) {
        InputViewHolder holder = holder();
        if (holder == null) {
            return;
        }
        // Every type other than input and clipboard (menu, layout, theme, fun) shares the menu
        // panel. isEnabled therefore treats any of them as covering the keys.
        FrameLayout panel = type == BoardType.BOARD_INPUT ? holder.keyboardPanel
                : type == BoardType.BOARD_CLIPBOARD ? holder.boardPanel : holder.menuPanel;
        View board = boards.get(type);
        if (board == null) {
            board = createBoard(holder.root.getContext(), type);
            boards.put(type, board);
        }
        // A view can have only one parent, so a cached board still attached elsewhere is detached
        // first. One already in the target panel is not re-added.
        if (board.getParent() != panel) {
            if (board.getParent() != null) {
                ((ViewGroup) board.getParent()).removeView(board);
            }
            panel.addView(board);
        }
        // closeBoard removes only the child view and leaves the panel's visibility as it was.
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Views are inflated with a null parent because showBoard attaches them itself. The holder
     * objects are built for their work on the view, and their references are not kept.
     */
    private static View createBoard(Context context, BoardType type) {
        switch (type) {
            case BOARD_INPUT:
                return new InputBoardView(context);
            case BOARD_CLIPBOARD:
                View clipboard = LayoutInflater.from(context).inflate(R.layout.board_clipboard, null);
                new ClipboardPanelHolder(context, clipboard);
                return clipboard;
            case BOARD_LAYOUT:
                View menu = LayoutInflater.from(context).inflate(R.layout.board_menu_layout, null);
                new ag.MenuLayoutHolder(context, menu);
                return menu;
            case BOARD_MENU:
                // Each entry opens its board over the menu; the layout menu closes both.
                View entries = LayoutInflater.from(context).inflate(R.layout.board_menu, null);
                // These listeners do not close the menu, so both boards sit in the menu panel,
                // with the later one added on top.
                entries.findViewById(R.id.menu_layout_entry).setOnClickListener(v -> showBoard(BoardType.BOARD_LAYOUT));
                entries.findViewById(R.id.menu_theme_entry).setOnClickListener(v -> showBoard(BoardType.BOARD_THEME));
                entries.findViewById(R.id.menu_fun_entry).setOnClickListener(v -> showBoard(BoardType.BOARD_FUN));
                return entries;
            case BOARD_THEME:
                View themes = LayoutInflater.from(context).inflate(R.layout.board_theme, null);
                new ThemePanelHolder(LatinIME.instance, themes);
                return themes;
            case BOARD_FUN:
                View fun = LayoutInflater.from(context).inflate(R.layout.board_fun, null);
                new FunPanelHolder(fun, new BritenixModel(BritenixType.TEXT_ART));
                return fun;
            // A type without its own case gets an empty frame, so showBoard never caches a null
            // view.
            default:
                return new FrameLayout(context);
        }
    }

    /** Closes the extra boards and then shows the given one. */
    public static void switchBoard(BoardType type, Object extra) {
        // Because closing comes first, the target is rebuilt. For example,
        // updateBoard(BOARD_THEME) drops the cached theme view and inflates a new one.
        closeExtraBoards();
        showBoard(type, extra);
    }

    public static void updateBoard(BoardType type) {
        switchBoard(type, null);
    }

    public static void closeBoard(BoardType type) {
        // Removing from the map even when the view is detached keeps the cache and the screen in
        // step. A type that was never shown is a no-op.
        View board = boards.remove(type);
        if (board != null && board.getParent() != null) {
            ((ViewGroup) board.getParent()).removeView(board);
        }
    }

    /** Closes every board but the input board, and the popups. */
    public static void closeExtraBoards() {
        // Walks every enum constant, so a newly added board type is closed here without further
        // changes.
        for (BoardType type : BoardType.values()) {
            if (type != BoardType.BOARD_INPUT) {
                closeBoard(type);
            }
        }
        PopupManager.instance.dismissAll();
    }

    public static void showToast(int textRes) {
        Toast.makeText(LatinIME.instance, textRes, Toast.LENGTH_SHORT).show();
    }
}
