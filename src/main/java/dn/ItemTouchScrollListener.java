package dn;

import androidx.recyclerview.widget.RecyclerView;

/** Closes the open rows as soon as the list scrolls. */
public class ItemTouchScrollListener extends RecyclerView.OnScrollListener {
    public final ItemTouchHelper helper;

    public ItemTouchScrollListener(ItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            helper.closeAll();
        }
    }
}
