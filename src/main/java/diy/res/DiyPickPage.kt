package diy.res

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyImageViewHolderBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R
import diy.DiyThemeViewModel
import diyaction.DiyThemeActionListener
import kotlinx.coroutines.launch
import ui.diybackground.holder.DiyImageViewHolder
import viewmodel.ViewModelFactories

/** A DIY resource page: it hands its picks to [listener] (the DiyPageAdapter's, else the host activity). */
abstract class DiyPickPage : DiyResFragment() {
    var listener: DiyThemeActionListener? = null
        get() = field ?: activity as? DiyThemeActionListener
    val themeViewModel: DiyThemeViewModel by activityViewModels { ViewModelFactories.create(this) }

    override fun saveState(outState: Bundle) {}
}

/** A cell of the button, effect and sound pages; [value] is what a pick applies. */
class DiyResItem(val title: String, val thumbUrl: String?, val value: Any?) {
    var selected = false
}

/** The button, effect and sound pages: one grid of [DiyResItem]s loaded by [loadItems], one of them selected. */
abstract class DiyItemsPage : DiyPickPage() {
    val adapter = DiyResAdapter { onItemPicked(it) }
    /** The selected cell, kept when the pager drops the page and makes it again. */
    private var selected = 0

    /** The cells (the first one is selected at first); an empty list shows the error page with its retry. */
    abstract suspend fun loadItems(): List<DiyResItem>

    /** Applies a tapped cell; false when it could not be applied (the selection then stays). */
    abstract suspend fun applyItem(item: DiyResItem): Boolean

    override fun saveState(outState: Bundle) {
        outState.putInt("selected", adapter.items.indexOfFirst { it.selected }.coerceAtLeast(0))
    }

    override fun initData(savedInstanceState: Bundle?) {
        selected = savedInstanceState?.getInt("selected") ?: 0
        setupRecycler { it.adapter = adapter }
        setOnRetry { load() }
        load()
    }

    private fun load() {
        binding.statusPage.setErrorVisible(false)
        binding.statusPage.setLoadingVisible(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val items = loadItems()
            (items.getOrNull(selected) ?: items.firstOrNull())?.selected = true
            binding.statusPage.setLoadingVisible(false)
            binding.statusPage.setErrorVisible(items.isEmpty())
            adapter.setItems(items)
        }
    }

    private fun onItemPicked(item: DiyResItem) {
        if (item.selected) return
        lifecycleScope.launch {
            if (applyItem(item)) adapter.select(item)
        }
    }
}

class DiyResAdapter(private val onClick: (DiyResItem) -> Unit) : RecyclerView.Adapter<DiyImageViewHolder>() {
    val items = ArrayList<DiyResItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DiyResItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun select(item: DiyResItem) {
        items.forEachIndexed { i, it ->
            if (it.selected != (it === item)) {
                it.selected = it === item
                notifyItemChanged(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiyImageViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_diy_image_view_holder, parent, false)
        return DiyImageViewHolder(ItemDiyImageViewHolderBinding(v as FrameLayout, v.findViewById(R.id.bgLoading),
            v.findViewById(R.id.bgSelected), v.findViewById(R.id.ivContent), v.findViewById(R.id.ivSelected), v.findViewById(R.id.loadingBar)))
    }

    override fun onBindViewHolder(holder: DiyImageViewHolder, position: Int) {
        val item = items[position]
        val b = holder.binding
        Glide.with(b.root.context).load(item.thumbUrl).placeholder(R.color.diy_item_res_place_holder)
            .error(R.color.diy_item_res_place_holder).into(b.ivContent)
        b.ivContent.contentDescription = item.title
        b.bgSelected.visibility = if (item.selected) android.view.View.VISIBLE else android.view.View.GONE
        b.ivSelected.visibility = b.bgSelected.visibility
        b.bgLoading.visibility = android.view.View.GONE
        b.loadingBar.visibility = android.view.View.GONE
        b.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
