package popup;

import java.util.ArrayList;

/** The keyboard popups now open. */
public final class PopupManager {
    public static PopupManager instance = new PopupManager();
    public ArrayList<BasePopup> popups = new ArrayList<>();

    public void dismissAll() {
        for (BasePopup popup : new ArrayList<>(popups)) {
            popup.dismiss();
        }
    }
}
