package popup;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import keyboard.FloatSizeCallback;

/** Size popup of the float keyboard; its reset restores the size button's icon. */
public class FloatSizePopup extends ResizePopup {
    public FloatSizePopup(InputRootView root) {
        super(root, new FloatSizeCallback(root));
    }
}
