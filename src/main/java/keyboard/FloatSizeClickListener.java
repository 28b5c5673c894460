/*
 * Toggles the float size popup when its button is clicked. If a float size popup is already
 * showing, it restores the button icon and dismisses the popup; otherwise it asks InputRootView to
 * show one. Nothing happens while the keyboard's input view is missing or has no window token.
 */
package keyboard;

import android.view.View;
import android.widget.PopupWindow;

import board.BoardManager;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import java.util.ArrayList;
import java.util.Objects;

import popup.BasePopup;
import popup.FloatSizePopup;
import popup.PopupManager;

public final class FloatSizeClickListener implements View.OnClickListener {
    public final InputRootView rootView;

    public FloatSizeClickListener(final InputRootView rootView) {
        this.rootView = rootView;
    }
    
    @Override
    public final void onClick(final View view) {
        final View inputView = BoardManager.getInputView();
        // Both checks must pass: a null view, or one not yet attached to a window, ends the click
        // silently.
        if (inputView != null && inputView.getWindowToken() != null) {
            final ArrayList popups = PopupManager.instance.popups;
            // If popups exist but none is a float size popup, the loop ends and the popup is shown.
            if (popups != null && !popups.isEmpty()) {
                // Only the first float size popup decides: dismiss it if showing, otherwise show it.
                for (final BasePopup popup : (ArrayList<BasePopup>) popups) {
                    if (popup instanceof FloatSizePopup) {
                        final PopupWindow popupWindow = popup.popupWindow;
                        // A popup whose window was never created counts as not showing, so the
                        // click shows a new one.
                        if (popupWindow == null ? false : popupWindow.isShowing()) {
                            // The icon is reset before dismissing so the button matches the closed
                            // state.
                            this.rootView.floatSizeButton.setImageResource(R.drawable.img_float_size);
                            Objects.requireNonNull(PopupManager.instance);
                            popup.dismiss();
                            return;
                        }
                        InputRootView.showFloatSizePopup(this.rootView, inputView);
                        return;
                    }
                }
                InputRootView.showFloatSizePopup(this.rootView, inputView);
            } else {
                InputRootView.showFloatSizePopup(this.rootView, inputView);
            }
        }
    }
}
