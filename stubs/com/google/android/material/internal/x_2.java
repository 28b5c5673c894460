// Stand-in for a material internal absent from material 1.4.0: ToolbarUtils: the action menu view of a toolbar.
package com.google.android.material.internal;
import android.view.ViewGroup;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
public class x_2 {
    public static ViewGroup a(Toolbar toolbar) {
        for (int k = 0; k < toolbar.getChildCount(); k++)
            if (toolbar.getChildAt(k) instanceof ActionMenuView) return (ViewGroup) toolbar.getChildAt(k);
        return null;
    }
}
