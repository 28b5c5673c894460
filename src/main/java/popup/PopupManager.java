package popup;

import java.util.ArrayList;

/** The keyboard popups now open. */
public final class PopupManager {
    public static PopupManager instance = new PopupManager();
    public ArrayList<BasePopup> popups = new ArrayList<>();

    /** Closes every popup; a resize popup gives its button the icon back as its Reset does. */
    public void dismissAll() {
        for (BasePopup popup : new ArrayList<>(popups)) {
            if (popup instanceof ResizePopup) {
                ((ResizePopup) popup).resetListener.onReset();
            }
            popup.dismiss();
        }
    }
}
