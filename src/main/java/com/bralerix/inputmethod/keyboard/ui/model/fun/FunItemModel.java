/*
 * Couples a data item with its category and a type code, and carries the click listener that the
 * shown item calls. DataItem offers a string reading and an int reading of the item.
 */
package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.view.View;

/** An item of a fun panel category and who handles its clicks. */
public class FunItemModel {
    public interface DataItem {
        String getString();

        int getInt();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FunItemModel model);

        boolean onItemLongClick(View view, int position, FunItemModel model);
    }

    private final FunCategoryModel category;
    private final DataItem dataItem;
    private final int dataType;
    /**
     * The only mutable field: it is null until setOnItemClickListener runs, so
     * getOnItemClickListener may return null.
     */
    private OnItemClickListener onItemClickListener;

    public FunItemModel(FunCategoryModel category, DataItem dataItem, int dataType) {
        this.category = category;
        this.dataItem = dataItem;
        this.dataType = dataType;
    }

    public DataItem getDataItem() {
        return dataItem;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
