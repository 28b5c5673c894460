/*
 * Reads floatMode from BoardModeController's single shared instance.
 */
package e9;

import tf.BoardModeController;

public final class FloatModeUtils {
    private FloatModeUtils() {
    }

    public static boolean isFloatMode() {
        return BoardModeController.getInstance().floatMode;
    }
}
