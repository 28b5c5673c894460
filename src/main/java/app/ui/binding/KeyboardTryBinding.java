/*
 * Abstract data-binding base for a keyboard try-out screen. It holds six child views and two
 * @Bindable variables, a click listener and a visibility flag. setClickListener and setVisible are
 * left to a subclass that marks them dirty and rebinds. The constructor passes 0 as the local
 * field count to ViewDataBinding, so no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class KeyboardTryBinding extends ViewDataBinding {

    public static final int ZERO;

    @NonNull
    public final FrameLayout keyboardTryAdContainer;

    @NonNull
    public final AppCompatEditText keyboardTryEt;

    @NonNull
    public final AppCompatTextView tvToTry;

    @NonNull
    public final ImageView tvTryThemeBg;

    @NonNull
    public final AppCompatImageView tvToTryIcon;

    @NonNull
    public final View viewKeyboardTryEditBackground;

    /**
     * Writing this field directly skips the subclass's dirty bit, so no rebind follows; go through
     * setClickListener.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Like mClickListener, change this through setVisible so the next binding pass picks it up.
     */
    @Bindable
    public boolean mVisible;

    static {
        ZERO = 0;
    }

    /**
     * The six view arguments are stored unchecked in this order; the subclass supplies them from
     * its own slot table.
     */
    public KeyboardTryBinding(Object _bindingComponent, View _root,
            FrameLayout keyboardTryAdContainer, AppCompatEditText keyboardTryEt,
            AppCompatTextView tvToTry, ImageView tvTryThemeBg, AppCompatImageView tvToTryIcon,
            View viewKeyboardTryEditBackground) {
        super(_bindingComponent, _root, 0);
        this.keyboardTryAdContainer = keyboardTryAdContainer;
        this.keyboardTryEt = keyboardTryEt;
        this.tvToTry = tvToTry;
        this.tvTryThemeBg = tvTryThemeBg;
        this.tvToTryIcon = tvToTryIcon;
        this.viewKeyboardTryEditBackground = viewKeyboardTryEditBackground;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setVisible(boolean visible);
}
