/*
 * Holds a RelativeLayout root with a RippleTextView, a FrameLayout and an ImageView as final
 * fields; the constructor stores them as given and getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.RippleTextView;

public final class RippleItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RippleTextView rippleText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageView;

    /**
     * Each parameter has its own type, so the compiler rejects a reordered call; null values are
     * not rejected.
     */
    public RippleItemBinding(
            @NonNull RelativeLayout rootView, @NonNull RippleTextView rippleText,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.rippleText = rippleText;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

}
