/*
 * Keeps direct references to a LinearLayout and its title and subtitle text views; the constructor
 * assigns them and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link LinearLayout} containing title and subtitle texts.
 */
public final class TitleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so swapping them compiles and each field would then
     * point at the other view.
     */
    public TitleTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }
}
