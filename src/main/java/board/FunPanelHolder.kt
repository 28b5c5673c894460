/*
 * Fills a tab row from the model's categories, then loads the chosen category's items into a grid.
 * Categories arrive through the fetchCategories callback, and the first tab is chosen
 * automatically when any exist. Choosing a tab applies that category's layout manager, column
 * count and side padding, clears the list and asks the model for the items. The shared index
 * current lets a late reply for an abandoned tab be dropped. Each item row forwards its view,
 * adapter position and item to that item's own click listener.
 */
package board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunCategoryModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunContentModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel
import com.ikeyboard.theme.black.pink.simple.R

/** The keyboard's fun panel: the model's categories as tabs over the items of the picked one; a tap goes to the model. */
class FunPanelHolder(private val root: View, private val model: FunContentModel) {
    private val tabs: LinearLayout = root.findViewById(R.id.fun_categories)
    private val list: RecyclerView = root.findViewById(R.id.fun_items)
    private val adapter = ItemAdapter()
    private var categories: List<FunCategoryModel> = emptyList()
    private var items: List<FunItemModel> = emptyList()
    /**
     * Stays -1 until a category is chosen. The fetchItems callback compares against it to drop
     * stale replies.
     */
    private var current = -1

    init {
        list.adapter = adapter
        model.fetchCategories(object : FunContentModel.OnFetchCategoriesFinishListener {
            override fun onFetchCategoryFinish(list: List<FunCategoryModel>) = showCategories(list)
        })
    }

    private fun showCategories(list: List<FunCategoryModel>) {
        categories = list
        tabs.removeAllViews()
        list.forEachIndexed { i, category ->
            val tab = LayoutInflater.from(root.context).inflate(R.layout.item_fun_category, tabs, false) as TextView
            // The recent category is recognised by its key and gets a localised label instead of
            // its title.
            tab.text = if (category.key == BritenixModel.RECENT_CATEGORY_KEY) root.context.getString(R.string.fun_panel_recent) else category.title
            tab.setOnClickListener { select(i) }
            tabs.addView(tab)
        }
        // With no categories, no tab is chosen and the list stays empty.
        if (list.isNotEmpty()) select(0)
    }

    private fun select(index: Int) {
        current = index
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == index
        val category = categories[index]
        list.layoutManager = if (category.layoutManager == FunCategoryModel.ItemLayoutManager.STAGGERED_GRID)
            StaggeredGridLayoutManager(category.columnCount, StaggeredGridLayoutManager.VERTICAL)
        else GridLayoutManager(root.context, category.columnCount)
        list.setPadding(category.itemListPageEdge, 0, category.itemListPageEdge, 0)
        // Clearing before the fetch keeps the previous category's items from appearing under the
        // new layout while the reply is pending.
        items = emptyList()
        adapter.notifyDataSetChanged()
        model.fetchItems(category, object : FunContentModel.OnItemFetchedListener {
            override fun onFetchFinish(list: List<FunItemModel>) {
                // For example, if tab 1 is tapped and then tab 2 before tab 1's items arrive,
                // current is 2, so tab 1's reply is ignored.
                if (current != index) return
                items = list
                adapter.notifyDataSetChanged()
            }
        })
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fun_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.dataItem.string
            // bindingAdapterPosition is read when the tap happens, so it reflects the row's
            // position at that moment rather than at bind time.
            holder.itemView.setOnClickListener { item.onItemClickListener?.onItemClick(it, holder.bindingAdapterPosition, item) }
        }
    }
}
