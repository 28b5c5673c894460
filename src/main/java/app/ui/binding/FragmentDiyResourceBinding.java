/*
 * Holds a resource list screen made of a FrameLayout root, a RecyclerView and a StatusPageView.
 * The constructor stores the three views unchanged. getRoot returns rootView, the FrameLayout
 * passed first, so recyclerList and statusPage are reached only through their fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class FragmentDiyResourceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final StatusPageView statusPage;

    public FragmentDiyResourceBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerList,
            @NonNull StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

}
