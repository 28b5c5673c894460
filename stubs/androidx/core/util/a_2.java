package androidx.core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stands in for an obfuscated inflate helper of androidx.core (b = null-checked LayoutInflater.inflate). */
public final class a_2 {
    public static View b(ViewGroup parent, String name, int layout, ViewGroup root, boolean attach) {
        if (parent == null) throw new NullPointerException(name);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
