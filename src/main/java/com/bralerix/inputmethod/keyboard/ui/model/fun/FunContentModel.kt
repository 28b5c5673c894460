package com.bralerix.inputmethod.keyboard.ui.model.`fun`

import sender.EventSender

/** Source of a keyboard fun panel: its categories, the items of a category and the recents. */
abstract class FunContentModel {
    abstract val eventSender: EventSender

    abstract fun fetchCategories(listener: OnFetchCategoriesFinishListener?)
    abstract fun fetchItems(model: FunCategoryModel?, listener: OnItemFetchedListener?)
    abstract fun fetchRecentData(model: FunCategoryModel?, listener: OnItemFetchedListener?)
    abstract fun cancelFetchCategories()
    abstract fun cancelFetchItems()

    interface OnFetchCategoriesFinishListener {
        fun onFetchCategoryFinish(list: List<FunCategoryModel>)
    }

    interface OnItemFetchedListener {
        fun onFetchFinish(list: List<FunItemModel>)
    }
}
