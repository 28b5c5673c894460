/*
 * Binds a grid item layout whose root is a single AppCompatTextView. inflate inflates the layout
 * detached, rejects a null result, casts it and passes the same object as both rootView and
 * tvDetail. After inflate, both fields therefore always refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.black.pink.simple.R;

import java.util.Objects;

public final class BritenixDetailItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvDetail;

    public BritenixDetailItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvDetail) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public final AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BritenixDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, and the caller must add the
        // returned view to a parent itself.
        View root = inflater.inflate(R.layout.item_britenix_detail_grid, parent, false);
        // A plain cast of null would succeed and store null in both fields, so this check fails
        // early with the message "rootView".
        Objects.requireNonNull(root, "rootView");
        // the root view is itself the text view
        AppCompatTextView textView = (AppCompatTextView) root;
        return new BritenixDetailItemBinding(textView, textView);
    }
}
