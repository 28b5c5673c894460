/*
 * Follows a touch on a RecyclerView: a down picks the row, moves slide its swipe container left
 * within [-swipeWidth, 0], and the lift decides by velocity or by distance whether the row snaps
 * open or closes. Open rows are kept in recoverAnimations. A down elsewhere, a detach or closeAll
 * puts them back through callback.clearView. handle runs only from onItemTouchListener, and
 * recyclerView, touchSlop, both velocities and swipeMode are public fields that have to be set
 * before touches arrive.
 */
package dn;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Swipes a list row to the left to uncover the buttons under it (swipe mode 2), one row open at a time. */
public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * getSwipeWidth is the farthest left travel in pixels; getSwipeContainer is the view that
     * moves.
     */
    public interface SwipeableHolder {
        float getSwipeWidth();

        View getSwipeContainer();

        View getContentView();
    }

    /** An open row. */
    public static class SwipeChildHolder {
        /**
         * Matched by identity to tell whether a holder is open.
         */
        public final RecyclerView.ViewHolder viewHolder;

        public SwipeChildHolder(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    public final ItemTouchCallback callback;
    public RecyclerView recyclerView;
    /**
     * Entries are SwipeChildHolder; close removes every entry for its holder.
     */
    public List recoverAnimations = new ArrayList();
    public VelocityTracker velocityTracker;
    /**
     * Speed in pixels per second at or above which the fling direction alone decides the result.
     */
    public float swipeEscapeVelocity;
    /**
     * The cap passed to computeCurrentVelocity.
     */
    public float maxSwipeVelocity;
    /**
     * Pixels of horizontal travel needed before a swipe starts.
     */
    public int touchSlop;
    public int swipeMode;
    private RecyclerView.ViewHolder dragged;
    private float downX;
    private float downY;
    /**
     * The container's offset at the down, so dragging an open row carries on from its open
     * position.
     */
    private float startTranslation;
    private boolean swiping;

    public final RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Once this returns true, RecyclerView sends the rest of the gesture to onTouchEvent
            // and the row's children stop getting it.
            return handle(e);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            handle(e);
        }
    };

    public ItemTouchHelper(ItemTouchCallback callback) {
        this.callback = callback;
    }

    private boolean handle(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : recyclerView.getChildViewHolder(child);
                // A down on empty space or on a row that cannot swipe, or any down when swipeMode
                // is not 2, closes the open rows and stops tracking.
                if (!(holder instanceof SwipeableHolder) || swipeMode != 2) {
                    closeAll();
                    dragged = null;
                    return false;
                }
                // A down on the open row keeps it open so it can be pushed shut; a down on another
                // row closes the others first.
                if (!isOpen(holder)) {
                    closeAll();
                }
                dragged = holder;
                downX = e.getX();
                downY = e.getY();
                startTranslation = ((SwipeableHolder) holder).getSwipeContainer().getTranslationX();
                swiping = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(e);
                // The down is never intercepted, so taps still reach the row and its buttons.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    return false;
                }
                velocityTracker.addMovement(e);
                float dx = e.getX() - downX;
                // A swipe starts only when horizontal travel beats both touchSlop and vertical
                // travel, so vertical drags still scroll the list. With slop 8, dx -20 and dy 5 it
                // starts.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    SwipeableHolder swipeable = (SwipeableHolder) dragged;
                    // Clamped to the swipe range: with width 200 and start 0, dx -250 gives -200
                    // and dx +30 gives 0.
                    float x = Math.max(-swipeable.getSwipeWidth(), Math.min(0f, startTranslation + dx));
                    swipeable.getSwipeContainer().setTranslationX(x);
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasSwiping = swiping;
                if (dragged != null && swiping) {
                    velocityTracker.addMovement(e);
                    // Units of 1000 give pixels per second.
                    velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                    SwipeableHolder swipeable = (SwipeableHolder) dragged;
                    float velocity = velocityTracker.getXVelocity();
                    // With an escape velocity of 500, a velocity of -800 opens the row. At 300 the
                    // offset decides: -120 with width 200 is past -100, so the row opens.
                    boolean open = Math.abs(velocity) >= swipeEscapeVelocity ? velocity < 0
                            : swipeable.getSwipeContainer().getTranslationX() < -swipeable.getSwipeWidth() / 2;
                    if (open) {
                        swipeable.getSwipeContainer().setTranslationX(-swipeable.getSwipeWidth());
                        // Recorded as open, so the next down on this row does not close it.
                        recoverAnimations.add(new SwipeChildHolder(dragged));
                    } else {
                        close(dragged);
                    }
                }
                dragged = null;
                swiping = false;
                // Returning whether a swipe happened consumes the lift that ends it, so it does
                // not also act as a tap.
                return wasSwiping;
            default:
                return false;
        }
    }

    private boolean isOpen(RecyclerView.ViewHolder holder) {
        for (Object entry : recoverAnimations) {
            if (((SwipeChildHolder) entry).viewHolder == holder) {
                return true;
            }
        }
        return false;
    }

    private void close(RecyclerView.ViewHolder holder) {
        callback.clearView(holder);
        recoverAnimations.removeIf(entry -> ((SwipeChildHolder) entry).viewHolder == holder);
    }

    public void closeAll() {
        // Iterates over a copy because close removes entries from the list.
        for (Object entry : new ArrayList<>(recoverAnimations)) {
            close(((SwipeChildHolder) entry).viewHolder);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A row leaving the screen is closed, so its recycled holder does not come back shifted.
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder != null) {
            close(holder);
        }
    }
}
