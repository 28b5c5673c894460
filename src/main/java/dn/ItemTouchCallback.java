package dn;

import androidx.recyclerview.widget.RecyclerView;

/** Puts a swiped row back in place. */
public class ItemTouchCallback {
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemTouchHelper.SwipeableHolder) {
            ((ItemTouchHelper.SwipeableHolder) holder).getSwipeContainer().setTranslationX(0f);
        }
    }
}
