/*
 * Holds a LinearLayout row and one text view, stored by the constructor and reached through
 * getRoot and the actionButton field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as AppCompatTextView, so text and click handling use the TextView methods without a
     * cast.
     */
    @NonNull
    public final AppCompatTextView actionButton;

    public TextRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.actionButton = textView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }
}
