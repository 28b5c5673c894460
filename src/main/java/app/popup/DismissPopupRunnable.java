/*
 * Runs when the ripple animation ends and closes the animator's popup only if one exists and is
 * still showing, so a popup already dismissed elsewhere is left alone.
 */
package app.popup;

import android.widget.PopupWindow;

public final class DismissPopupRunnable implements Runnable {
    public final ThemeIconAnimator popupHolder;

    public DismissPopupRunnable(ThemeIconAnimator themeIconAnimator) {
        popupHolder = themeIconAnimator;
    }

    @Override
    public final void run() {
        PopupWindow popupWindow = popupHolder.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupHolder.popupWindow.dismiss();
        }
    }
}
