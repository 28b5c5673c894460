/*
 * Deletes one clipboard row when its remove button is tapped. The item is removed from the panel's
 * list and from ClipboardDataManager's stored list, the manager saves, and the adapter and empty
 * label are updated before the tap is reported.
 */
package ag;

import android.view.View;

import com.bralerix.event.app.EventTracker;
import com.bralerix.model.app.ClipBoardItem;

import di.ClipboardDataManager;
import ke.BoardHolder;

import java.util.LinkedList;
import java.util.Objects;

public final class RemoveClickListener implements View.OnClickListener {
    public final int position;
    public final ClipboardPanelHolder.ClipboardAdapter owner;

    public RemoveClickListener(ClipboardPanelHolder.ClipboardAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        ClipboardPanelHolder.ClipboardAdapter clipboardAdapter = this.owner;
        int index = this.position;
        ClipboardPanelHolder panel = clipboardAdapter.panel;
        // An out-of-range position skips the removal but still refreshes the empty label and
        // reports the click.
        if (index >= 0 && index < panel.clipboardItems.size()) {
            ClipboardDataManager dataManager = panel.clipboardData;
            if(dataManager !=null){
                ClipBoardItem removedItem = (ClipBoardItem) panel.clipboardItems.remove(index);
                // Creates an empty stored list when the manager has none, so the lookup below
                // works.
                if (dataManager.itemList == null) {
                    dataManager.itemList = new LinkedList();
                }

                // Only a non-null, valid item is looked up in the stored list by equals and then
                // saved; the panel row is removed either way.
                if (removedItem != null && removedItem.isValid()) {
                    int storedIndex = dataManager.itemList.indexOf(removedItem);
                    if (storedIndex >= 0) {
                        dataManager.itemList.remove(storedIndex);
                    }

                    dataManager.save(false);
                }

                if (panel.adapter != null) {
                    panel.adapter.notifyItemRemoved(index);
                    // Rows from the removed index onward are rebound so their listeners capture
                    // the shifted positions. For example, removing index 1 of 5 rows leaves 4 and
                    // rebinds rows 1 to 3.
                    panel.adapter.notifyItemRangeChanged(index, panel.clipboardItems.size() - index);
                }
            }


        }

        // Runs even when nothing was removed, so the label always matches the list.
        panel.updateEmptyView();
        Objects.requireNonNull(owner.panel);
        BoardHolder.getListener().onAction();
        EventTracker.track("copy_paste_tip", "remove", "click", null, null);
    }
}
