/*
 * Shows a seek bar whose progress 0..100 maps linearly to a scale of 0.6..1.0 on the target,
 * applied to both axes as the bar moves. The reset button sets full size, tells the listener and
 * closes the popup.
 */
package popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.ikeyboard.theme.black.pink.simple.R;

/** Resizes a view between 60% and 100% of its size; reset brings it back to full size. */
public class ResizePopup extends BasePopup implements SeekBar.OnSeekBarChangeListener {
    public interface OnResetListener {
        void onReset();
    }

    public final View target;
    public final OnResetListener resetListener;
    public SeekBar sizeBar;

    public ResizePopup(View target, OnResetListener resetListener) {
        this.target = target;
        this.resetListener = resetListener;
    }

    @Override
    protected View createContent(View anchor) {
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_resize, null);
        sizeBar = content.findViewById(R.id.size_bar);
        // This is the inverse of the scale mapping: a scale of 0.8 gives progress 50, and a target
        // already at 1.0 gives 100.
        sizeBar.setProgress(Math.round((target.getScaleX() - 0.6f) * 100f / 0.4f));
        sizeBar.setOnSeekBarChangeListener(this);
        content.findViewById(R.id.size_reset).setOnClickListener(v -> reset());
        return content;
    }

    public void reset() {
        // When the value changes, setProgress calls onProgressChanged, so the scale returns to 1.0
        // before the listener runs.
        sizeBar.setProgress(100);
        resetListener.onReset();
        dismiss();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        float scale = 0.6f + 0.4f * progress / 100f;
        target.setScaleX(scale);
        target.setScaleY(scale);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
