package wallpaper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.ikeyboard.theme.black.pink.simple.R
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.launch
import registry.AdRegistry
import ui.WpFeedNaItem
import wallpaper.feed.FeedAdapter
import wallpaper.feed.WallpaperViewModel
import wallpaper.feed.syncState

/**
 * One category page of the wallpaper tab: the built-in wallpaper row on the first tab, the title, the
 * wallpapers page by page, a native ad after the first page and the loading footer while more may
 * come. A tap opens wallpaper detail; the stored lock / apply state is copied in on every resume.
 */
class DismissAction : Fragment() {
    val items = ArrayList<Item>()
    val adapter = object : FeedAdapter(items) {
        override fun onItemClick(items: List<Item>, item: Item) = openDetail(item as WallpaperItem)
    }
    private val stateModel by viewModels<WallpaperViewModel>()
    private var offset = 0
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        if (this@DismissAction.adapter.getItemViewType(position) == R.layout.more_wallpaper_item) 1 else 3
                }
            }
            adapter = this@DismissAction.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (!rv.canScrollVertically(1)) loadMore()
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (requireArguments().getInt("extra_tab_position") == 0) items.add(InternalWallpaperItem)
        items.add(TitleItem(requireArguments().getString("tab_name") ?: ""))
        items.add(LoadingItem)
        adapter.notifyDataSetChanged()
        stateModel.wallpaperStates.observe(viewLifecycleOwner) { it.forEach(adapter::notifyItemChanged) }
        loadMore()
    }

    override fun onResume() {
        super.onResume()
        stateModel.syncState(items)
    }

    fun loadMore() {
        if (loading || offset < 0) return
        loading = true
        viewLifecycleOwner.lifecycleScope.launch {
            val page = ContentRemoteDataSource.getWallpapers(requireArguments().getString("request_api_key") ?: "", offset)
            loading = false
            items.remove(LoadingItem)
            if (page == null) {
                offset = -1
            } else {
                page.items?.forEach { items.add(WallpaperItem(it)) }
                if (offset == 0) items.add(NativeAdItem(AdRegistry.find(WpFeedNaItem.placementId)?.take(activity)))
                offset = if (page.items.isNullOrEmpty()) -1 else page.offset
                if (offset >= 0) items.add(LoadingItem)
            }
            adapter.notifyDataSetChanged()
            stateModel.syncState(items)
        }
    }

    private fun openDetail(item: WallpaperItem) {
        val list = ArrayList(items.filterIsInstance<WallpaperItem>().map { it.wallpaper })
        val page = "wallpaper_page_" + requireArguments().getString("tab_name")
        startActivity(WallpaperDetailNewActivity.createIntent(requireContext(), list, item.wallpaper, page,
            requireArguments().getInt("extra_tab_position")))
    }
}
