package input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.popup.ThemeIconEntry;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.ikeyboard.theme.black.pink.simple.R;

/** The keyboard's input view and its panels: keys, boards over the keys, menus, popups, float. */
public final class InputViewHolder {
    public final InputRootView root;
    public final FrameLayout keyboardPanel;
    public final FrameLayout boardPanel;
    public final FrameLayout menuPanel;
    public final FrameLayout popupPanel;
    public final FrameLayout floatPanel;
    public final ThemeIconEntry themeEntry = new ThemeIconEntry();

    public InputViewHolder(Context context) {
        root = (InputRootView) LayoutInflater.from(context).inflate(R.layout.keyboard_input_view, null);
        keyboardPanel = root.findViewById(R.id.keyboard_panel);
        boardPanel = root.findViewById(R.id.board_panel);
        menuPanel = root.findViewById(R.id.menu_panel);
        popupPanel = root.findViewById(R.id.popup_panel);
        floatPanel = root.findViewById(R.id.float_panel);
        themeEntry.bind(root.findViewById(R.id.entry_theme), new EntryModel());
    }

    /** Unbinds the entries once the input view is replaced or the keyboard goes. */
    public void release() {
        themeEntry.unbind();
    }

    /** A panel counts as shown when it is visible and holds something. */
    public boolean isPanelShown(FrameLayout panel) {
        return panel != null && panel.getVisibility() == View.VISIBLE && panel.getChildCount() > 0;
    }
}
