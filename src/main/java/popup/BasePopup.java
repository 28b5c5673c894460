/*
 * Creates a fresh PopupWindow from the subclass's content on each show and registers the popup
 * with PopupManager. Any dismissal path takes it off that list again.
 */
package popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A keyboard popup shown over an anchor and listed in PopupManager while open. */
public abstract class BasePopup {
    public PopupWindow popupWindow;

    protected abstract View createContent(View anchor);

    public void show(View anchor) {
        popupWindow = new PopupWindow(createContent(anchor), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(() -> PopupManager.instance.popups.remove(this));
        PopupManager.instance.popups.add(this);
        // Gravity 0 with offsets 0,0 places the window at the top-left of the anchor's window.
        popupWindow.showAtLocation(anchor, 0, 0, 0);
    }

    public void dismiss() {
        // The popup is removed before the window is dismissed, so it leaves the list even if it is
        // already closed; the dismiss listener's second remove then finds nothing.
        PopupManager.instance.popups.remove(this);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
