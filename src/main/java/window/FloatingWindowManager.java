package window;

import tf.BoardModeController;

/** The keyboard's floating window: shown while the keyboard is in float mode. */
public final class FloatingWindowManager {
    private static final FloatingWindowManager INSTANCE = new FloatingWindowManager();

    public static FloatingWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return BoardModeController.getInstance().floatMode;
    }
}
