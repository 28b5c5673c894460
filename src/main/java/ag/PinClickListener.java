/*
 * Toggles the pinned state of one clipboard row when its pin button is tapped. A pinned item is
 * unpinned: its flag is cleared, the panel's list is re-sorted and the row moves to its sorted
 * place. An unpinned item is moved to the top of the list, unless five items are already pinned.
 * In both cases the timestamp is refreshed, the item is written back through
 * ClipboardDataManager.updateItem, and the adapter is told of the move. The tap is then reported
 * to the board listener and the event tracker.
 */
package ag;

import android.view.View;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.model.app.ClipBoardItem;

import ke.BoardHolder;
import board.BoardManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class PinClickListener implements View.OnClickListener {
    public final ClipboardPanelHolder.ClipboardAdapter adapter;

    public final ClipBoardItem item;
    /**
     * Row position captured when the row was bound; it is checked against the list size before
     * use.
     */
    public final int position;

    public PinClickListener(ClipboardPanelHolder.ClipboardAdapter adapter, ClipBoardItem clipboardItem, int position) {
        this.adapter = adapter;
        this.item = clipboardItem;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        ClipboardPanelHolder.ClipboardAdapter clipboardAdapter = this.adapter;

        ClipBoardItem clickedItem = this.item;

        int index = this.position;

        Objects.requireNonNull(clipboardAdapter);
            if (clickedItem.isTop()) {
                ClipboardPanelHolder panel = adapter.panel;
                Objects.requireNonNull(panel);
                // An out-of-range position, a null or invalid item, or a missing data manager
                // skips the unpin, though the listener and tracking calls at the end still run.
                if (index >= 0 && panel.clipboardItems != null && index < panel.clipboardItems.size()) {
                    ClipBoardItem storedItem = (ClipBoardItem) panel.clipboardItems.get(index);
                    if (storedItem != null && storedItem.isValid() && panel.clipboardData != null) {
                        storedItem.setTimestamp(System.currentTimeMillis());
                        storedItem.setTop(false);
                        // The flag and timestamp are set before sorting so the sort places the
                        // item by its new values; the adapter is notified afterwards.
                        Collections.sort(panel.clipboardItems);
                        panel.clipboardData.updateItem(storedItem);
                        if (panel.adapter != null) {
                            if (panel.clipboardItems.size() <= 1) {
                                panel.adapter.notifyDataSetChanged();
                            } else {
                                // The item's index after the sort decides the notify calls. For
                                // example, unpinning row 3 when it sorts to row 1 moves row 3 to
                                // row 1 and rebinds rows 1 to 3, so their listeners capture fresh
                                // positions.
                                int newPosition = panel.clipboardItems.indexOf(storedItem);
                                if (newPosition >= 0) {
                                    if (index > newPosition) {
                                        panel.adapter.notifyItemMoved(index, newPosition);
                                        panel.adapter.notifyItemRangeChanged(newPosition, index - newPosition + 1);
                                    } else if (index == newPosition) {
                                        // The item stayed in place, so only its row is rebound to
                                        // drop the pinned styling.
                                        panel.adapter.notifyItemRangeChanged(newPosition, 1);
                                    } else {
                                        panel.adapter.notifyItemMoved(index, newPosition);
                                        panel.adapter.notifyItemRangeChanged(index, newPosition - index + 1);
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                ClipboardPanelHolder panel = adapter.panel;
                // At most five items can be pinned
                boolean limitReached = false;
                int topCount = 0;
                ArrayList items = panel.clipboardItems;
                if (items != null && !items.isEmpty()) {
                    for (Object entry : panel.clipboardItems) {
                        ClipBoardItem clipItem = (ClipBoardItem) entry;
                        if (clipItem != null && clipItem.isTop()) {
                            ++topCount;
                        }
                    }
                    limitReached = topCount >= 5;
                }

                // At the limit, a toast is shown and the list is left unchanged.
                if (limitReached) {
                    BoardManager.showToast(R.string.clipboard_top_limited);
                } else {
                    if (index >= 0 && panel.clipboardItems != null && index < panel.clipboardItems.size()) {
                        ClipBoardItem storedItem = (ClipBoardItem)panel.clipboardItems.get(index);
                        if (storedItem != null && storedItem.isValid() && panel.clipboardData != null) {
                            storedItem.setTimestamp(System.currentTimeMillis());
                            storedItem.setTop(true);
                            // Pinning does not sort; the item is moved straight to index 0.
                            panel.clipboardItems.remove(index);
                            panel.clipboardItems.add(0, storedItem);
                            panel.clipboardData.updateItem(storedItem);
                            if (panel.adapter != null) {
                                if (panel.clipboardItems.size() > 1) {
                                    // All rows are rebound because every position up to the old
                                    // index shifts by one, and the list scrolls to the top so the
                                    // newly pinned row is visible.
                                    panel.adapter.notifyItemMoved(index, 0);
                                    panel.adapter.notifyItemRangeChanged(0, panel.clipboardItems.size());
                                    if (panel.layoutManager != null) {
                                        panel.layoutManager.scrollToPositionWithOffset(0, 0);
                                    }
                                } else {
                                    panel.adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

            }

        Objects.requireNonNull(adapter.panel);
        // Runs on every tap, whether or not the list changed.
        BoardHolder.getListener().onAction();
        EventTracker.track("copy_paste_tip", "pin", "click", null, null);
    }
}
