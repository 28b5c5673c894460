package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * Same fields as FragmentDiyResourceBinding under another class name. The types are not interchangeable,
 * so each layout keeps its own binding.
 */
public final class FragmentBritenixListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPage;

    public FragmentBritenixListBinding(@NonNull FrameLayout frameContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull StatusPageView statusPage) {
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return frameContainer;
    }

}
