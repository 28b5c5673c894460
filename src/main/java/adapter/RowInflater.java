package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflation helper of the list rows; [name] is the checked parameter's name. */
public final class RowInflater {
    private RowInflater() {}

    public static View inflate(ViewGroup parent, String name, int layout, ViewGroup root, boolean attach) {
        if (parent == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
