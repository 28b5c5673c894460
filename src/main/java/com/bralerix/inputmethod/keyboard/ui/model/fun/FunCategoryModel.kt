package com.bralerix.inputmethod.keyboard.ui.model.`fun`

/** A tab of a fun panel: how it is shown, its key and title, and the grid of its items. */
class FunCategoryModel(
    val categoryType: PresentType,
    val iconRes: Int,
    val key: String?,
    val title: String?,
    val columnCount: Int,
    val layoutManager: ItemLayoutManager = ItemLayoutManager.GRID,
) {
    constructor(type: PresentType, key: String?, title: String?, columnCount: Int) : this(type, 0, key, title, columnCount)

    var itemListPageEdge = 0

    enum class PresentType { TEXT, TEXT_BRITENIX_ONLINE, RES_IMAGE }

    enum class ItemLayoutManager { GRID, STAGGERED_GRID }
}
