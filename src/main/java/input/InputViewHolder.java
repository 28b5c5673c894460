/*
 * Inflates the keyboard's input layout, keeps its panels, and binds the theme, clipboard and menu
 * entries to their views. It also listens on the default EventBus for the entry-button toggle. The
 * constructor registers with the bus, so release() must be called when the view is dropped;
 * otherwise the bus keeps holding this object and its views and keeps delivering events to it.
 */
package input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.popup.ThemeIconEntry;
import clipboard.ClipboardEntry;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.ikeyboard.theme.black.pink.simple.R;
import menu.MenuEntryItem;
import message.KeyboardEvent;
import widget.EntryButton;

/** The keyboard's input view and its panels: keys, boards over the keys, menus, popups, float. */
public final class InputViewHolder {
    /** Posted when the entry button is toggled: selected folds the other entries away. */
    public static final int EVENT_ENTRY_BUTTON = 38;

    public final InputRootView root;
    public final FrameLayout keyboardPanel;
    public final FrameLayout boardPanel;
    public final FrameLayout menuPanel;
    public final FrameLayout popupPanel;
    public final FrameLayout floatPanel;
    public final ThemeIconEntry themeEntry = new ThemeIconEntry();
    public final ClipboardEntry clipboardEntry = new ClipboardEntry(2);
    public final MenuEntryItem menuEntry = new MenuEntryItem(3);
    public final EntryButton entryButton;

    public InputViewHolder(Context context) {
        // The layout is inflated without a parent, so the layout attributes of its root tag are
        // not applied here.
        root = (InputRootView) LayoutInflater.from(context).inflate(R.layout.keyboard_input_view, null);
        keyboardPanel = root.findViewById(R.id.keyboard_panel);
        boardPanel = root.findViewById(R.id.board_panel);
        menuPanel = root.findViewById(R.id.menu_panel);
        popupPanel = root.findViewById(R.id.popup_panel);
        floatPanel = root.findViewById(R.id.float_panel);
        entryButton = root.findViewById(R.id.entry_button);
        themeEntry.bind(root.findViewById(R.id.entry_theme), new EntryModel());
        clipboardEntry.bind(root.findViewById(R.id.entry_clipboard), new EntryModel());
        menuEntry.bind(root.findViewById(R.id.entry_menu), new EntryModel());
        // Registration comes last, after every field is set, so any delivered event finds the
        // entries bound.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardEvent(KeyboardEvent event) {
        // Other event types are ignored. A selected button hides the three entries with GONE, so
        // they take no room, and an unselected one shows them.
        if (event.type == EVENT_ENTRY_BUTTON) {
            int visibility = entryButton.isSelected() ? View.GONE : View.VISIBLE;
            themeEntry.holder.view.setVisibility(visibility);
            clipboardEntry.holder.view.setVisibility(visibility);
            menuEntry.holder.view.setVisibility(visibility);
        }
    }

    /** Unbinds the entries once the input view is replaced or the keyboard goes. */
    public void release() {
        // Unregistering first stops toggle events from reaching the entries while they are being
        // unbound.
        EventBus.getDefault().unregister(this);
        themeEntry.unbind();
        clipboardEntry.unbind();
        menuEntry.unbind();
    }

    /** A panel counts as shown when it is visible and holds something. */
    public boolean isPanelShown(FrameLayout panel) {
        // A null panel counts as not shown, and so does a visible panel with no children.
        return panel != null && panel.getVisibility() == View.VISIBLE && panel.getChildCount() > 0;
    }
}
