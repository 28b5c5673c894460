/*
 * Restores the float size button's default icon when the resize popup reports a reset.
 */
package keyboard;

import android.widget.ImageView;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import popup.ResizePopup;

public final class FloatSizeCallback implements ResizePopup.OnResetListener {
    public final InputRootView rootView;

    public FloatSizeCallback(final InputRootView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final void onReset() {
        final ImageView floatSizeButton = this.rootView.floatSizeButton;
        // The button may not exist yet, so a null button is skipped.
        if (floatSizeButton != null) {
            floatSizeButton.setImageResource(R.drawable.img_float_size);
        }
    }
}
