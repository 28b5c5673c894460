/*
 * Keeps a RelativeLayout root with its image and text views as final fields; the constructor only
 * assigns them, and getRoot returns the layout as RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A view containing one image, and one text.
 */
public final class ItemTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Each parameter has a distinct type, so the compiler checks argument order but not nulls.
     */
    public ItemTextBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }
}
