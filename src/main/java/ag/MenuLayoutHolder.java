/*
 * Drives the keyboard layout menu, whose four options switch between normal, split, one-hand and
 * floating keyboard modes. The constructor finds the option views and colors their text and icons
 * with the theme's accent color. It also hides the split option when split is unsupported and
 * marks the current mode as activated with a visible selection marker. onClick clears the
 * activated states and applies the chosen mode through KeyboardSettings, BoardModeController,
 * BoardManager and the input board. It records an analytics event and, on most paths, ends in
 * releaseViews, which closes the menu and layout boards.
 */
package ag;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import ah.InputBoardView;
import ke.BoardHolder;
import setting.KeyboardSettings;
import app.locator.ServiceLocator;
import app.locator.ServiceType;
import tf.BoardModeController;
import board.BoardManager;
import theme.ThemeManager;
import boardtype.BoardType;
import e9.FloatModeUtils;
import eg.KeyboardLayoutRefresher;

import java.util.Objects;

public final class MenuLayoutHolder extends BoardHolder implements View.OnClickListener {

    public Context context;
    public LatinIME ime;
    /**
     * Theme color colorSuggested, used for the option labels and multiplied into the icons.
     */
    public int accentColor;
    /**
     * Whether split mode is supported; when false, the split option is hidden and is never marked
     * as current.
     */
    public boolean splitEnabled;
    public ViewGroup normalContainer;
    public ViewGroup splitContainer;
    public ViewGroup oneHandContainer;
    public ViewGroup floatContainer;
    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;
    public AppCompatImageView normalIcon;
    public AppCompatImageView splitIcon;
    public AppCompatImageView oneHandIcon;
    public AppCompatImageView floatIcon;

    public MenuLayoutHolder(Context ctx, View view) {
        super(view);
        this.context = ctx;
        this.ime = LatinIME.instance;
        final SettingsLinearLayout contentView = (SettingsLinearLayout) this.rootView;
        this.normalContainer = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.normal);
        this.splitContainer = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.split);
        this.oneHandContainer = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.one_hand);
        this.floatContainer = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.fl_float);
        this.normalText = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.normal_text);
        this.splitText = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.split_text);
        this.oneHandText = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.one_hand_text);
        this.floatText = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.float_text);
        this.normalIcon = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.normal_img);
        this.splitIcon = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.split_img);
        this.oneHandIcon = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.one_hand_img);
        this.floatIcon = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.float_img);

        this.normalContainer.setOnClickListener(this);
        this.splitContainer.setOnClickListener(this);
        this.oneHandContainer.setOnClickListener(this);
        this.floatContainer.setOnClickListener(this);
        this.splitEnabled = BoardManager.isSplitSupported();
        this.accentColor = ThemeManager.Holder.INSTANCE.getColor("colorSuggested", 0);
        this.normalText.setTextColor(this.accentColor);
        this.splitText.setTextColor(this.accentColor);
        this.oneHandText.setTextColor(this.accentColor);
        this.floatText.setTextColor(this.accentColor);

        this.tintIcon(this.normalIcon, com.ikeyboard.theme.black.pink.simple.R.drawable.menu_layout_normal);
        this.tintIcon(this.splitIcon, com.ikeyboard.theme.black.pink.simple.R.drawable.menu_layout_slip);
        this.tintIcon(this.oneHandIcon, com.ikeyboard.theme.black.pink.simple.R.drawable.menu_layout_one_hand);
        this.tintIcon(this.floatIcon, com.ikeyboard.theme.black.pink.simple.R.drawable.menu_layout_float);


        KeyboardSettings kbdSettings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        // All options start deactivated so that exactly one is activated by the checks below.
        this.normalContainer.setActivated(false);
        this.splitContainer.setActivated(false);
        this.oneHandContainer.setActivated(false);
        this.floatContainer.setActivated(false);
        if (!splitEnabled) {
            this.splitContainer.setVisibility(View.GONE);
        }
        // Margin for the selection marker on all four sides: 35 dp on large screens, 12 dp
        // otherwise.
        int margin = KeyboardSettings.isLargeScreen() ?
                util.DisplayUtils.dpToPx(this.context, 35.0F)
                : util.DisplayUtils.dpToPx(this.context, 12.0F);
        View selectedView;
        // The current mode is chosen by precedence: one-hand first, then split (only when
        // supported), then float, otherwise normal. For example, with both one-hand and float set,
        // the one-hand option is shown as selected.
        if (KeyboardSettings.isOneHandMode()) {
            this.oneHandContainer.setActivated(true);
            selectedView = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.one_hand_selected);
        } else {
            if (this.splitEnabled && kbdSettings.isSplitMode()) {
                this.splitContainer.setActivated(true);
                selectedView = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.split_selected);
            } else {
                if (FloatModeUtils.isFloatMode()) {
                    this.floatContainer.setActivated(true);
                    selectedView = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.float_selected);
                } else {
                    this.normalContainer.setActivated(true);
                    selectedView = contentView.findViewById(com.ikeyboard.theme.black.pink.simple.R.id.normal_selected);
                }
            }
        }
        // The marker's layout params are cast to MarginLayoutParams and set back through
        // setLayoutParams so the new margins take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)selectedView.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        selectedView.setLayoutParams(params);
        selectedView.setVisibility(View.VISIBLE);

    }

    /**
     * Nulls the option containers, which sends any later click down the early-exit path in
     * onClick, and closes both the menu board and the layout board.
     */
    public final void releaseViews() {

        this.normalContainer = null;
        this.splitContainer = null;
        this.oneHandContainer = null;
        this.floatContainer = null;
        BoardManager.closeBoard(BoardType.BOARD_MENU);
        BoardManager.closeBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * Loads the icon drawable and multiplies it by accentColor; a null image view or a missing
     * drawable leaves the icon unchanged.
     */
    public final void tintIcon(AppCompatImageView iconImg, int iconRes) {
        if (null != iconImg) {
            Drawable iconDrawable = ResourcesCompat.getDrawable(this.context.getResources(), iconRes, null);

            if (null != iconDrawable) {
                iconDrawable.setColorFilter(this.accentColor , PorterDuff.Mode.MULTIPLY);
                iconImg.setImageDrawable(iconDrawable);
            }

        }
    }
    @Override
    public final void onClick(View v) {
        // With no context, or after releaseViews has cleared the containers, a click only closes
        // the boards.
        if (this.context == null){
            releaseViews();
            return;
        }
        if (this.normalContainer == null || this.splitContainer == null || this.oneHandContainer == null || this.floatContainer == null) {
            releaseViews();
            return;
        }
        // After this, only the clicked option stays activated.
        this.normalContainer.setActivated(false);
        this.splitContainer.setActivated(false);
        this.oneHandContainer.setActivated(false);
        this.floatContainer.setActivated(false);
        // Read before any change so each case can tell whether it has to leave one-hand mode.
        boolean wasOneHand = KeyboardSettings.isOneHandMode();
        v.setActivated(true);
        KeyboardSettings settings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        int vid = v.getId();

        switch (vid) {
            case com.ikeyboard.theme.black.pink.simple.R.id.one_hand:
                // Choosing one-hand while already in it returns without closing the boards.
                if (wasOneHand){
                    return;
                }
                EventTracker.trackEvent(this.ime, "keyboard_menu_layout", "one_hand", "item");
                Objects.requireNonNull(BoardModeController.getInstance());
                // When floating, the one-hand flag is set, float is turned off and the method
                // returns at once, skipping the board reset below.
                if (FloatModeUtils.isFloatMode()) {
                    KeyboardSettings.setOneHandMode(Boolean.TRUE);
                    BoardModeController.getInstance().setFloatMode(false);
                    return;
                }

                // Split is cleared and the layout refreshed before the one-hand flag is set, so
                // split and one-hand are not on together.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    KeyboardLayoutRefresher.refresh();
                }

                KeyboardSettings.setOneHandMode(Boolean.TRUE);
                // The boards are reset and the input board shown again so that it can be fetched
                // and switched into one-hand layout.
                LatinIME.instance.resetBoards();
                BoardType inputBoard = BoardType.BOARD_INPUT;
                BoardManager.showBoard(inputBoard, null);
                InputBoardView inputView = (InputBoardView) BoardManager.getBoard(inputBoard);
                if (inputView != null) {
                    inputView.enterOneHand();
                }

                break;
            case com.ikeyboard.theme.black.pink.simple.R.id.fl_float:
                // Already floating: returns without closing the boards.
                if(FloatModeUtils.isFloatMode()){
                    return;
                }
                // Split and one-hand are both cleared before float is enabled, so only float is on
                // afterwards.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    KeyboardLayoutRefresher.refresh();
                }
                if (wasOneHand) {
                    KeyboardSettings.setOneHandMode(Boolean.FALSE);
                }
                BoardModeController.getInstance().setFloatMode(true);
                EventTracker.trackEvent(this.ime, "keyboard_menu_layout", "float", "item");
                break;
            case com.ikeyboard.theme.black.pink.simple.R.id.split:
                // Already split: nothing changes, but break still reaches releaseViews.
                if (settings.isSplitMode()) {
                    break;
                }

                if (FloatModeUtils.isFloatMode()) {
                    BoardModeController.getInstance().setFloatMode(false);
                }
                // Leaving one-hand mirrors the one-hand entry: the boards are reset, the input
                // board is shown, the flag is cleared, and exitOneHand is called on the fetched
                // board.
                if (wasOneHand) {
                    LatinIME.instance.resetBoards();
                    inputBoard = BoardType.BOARD_INPUT;
                    BoardManager.showBoard(inputBoard, null);
                    KeyboardSettings.setOneHandMode(Boolean.FALSE);
                    inputView = (InputBoardView) BoardManager.getBoard(inputBoard);
                    if (inputView != null) {
                        inputView.exitOneHand();
                    }
                }

                settings.setSplitMode(true);
                KeyboardLayoutRefresher.refresh();

                // After the split flag is set and the layout refreshed, the keyboard controller
                // reloads to pick up the change.
                BoardManager.getKeyboardController().reload();
                EventTracker.trackEvent(this.ime, "keyboard_menu_layout", "split", "item");
                break;
            case com.ikeyboard.theme.black.pink.simple.R.id.normal:
                // Tracked before any mode check, so this event is sent even when normal is chosen
                // from float or while already normal.
                EventTracker.trackEvent(this.ime, "keyboard_menu_layout", "normal", "item");
                Objects.requireNonNull(BoardModeController.getInstance());
                // Leaving float returns at once, skipping the one-hand and split clean-up and
                // releaseViews.
                if (FloatModeUtils.isFloatMode()) {
                    BoardModeController.getInstance().setFloatMode(false);
                    return;
                }
                if (wasOneHand) {
                    KeyboardSettings.setOneHandMode(Boolean.FALSE);
                    LatinIME.instance.resetBoards();
                    inputBoard = BoardType.BOARD_INPUT;
                    BoardManager.showBoard(inputBoard, null);
                    InputBoardView boardView = (InputBoardView) BoardManager.getBoard(inputBoard);
                    if (boardView != null) {
                        boardView.exitOneHand();
                    }
                }

                // Split is cleared last, with a layout refresh and a controller reload, reversing
                // the split entry path.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    KeyboardLayoutRefresher.refresh();
                    BoardManager.getKeyboardController().reload();
                }
        }

        // Every case that gets here closes the menu and layout boards.
        releaseViews();
        return;
    }
}
