/*
 * Builds a category page's views in code and pages through the feed with an offset cursor.
 * loadMore requests the page at offset, removes the loading footer, appends the results and moves
 * the cursor to the server's next offset. On an empty page or a failed request it moves the cursor
 * to -1, which stops further loads.
 */
package wallpaper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.launch
import registry.AdRegistry
import ui.WpFeedNaItem
import wallpaper.feed.FeedAdapter
import wallpaper.feed.WallpaperViewModel
import wallpaper.feed.gridLayout
import wallpaper.feed.openWallpaperDetail
import wallpaper.feed.syncState

/**
 * One category page of the wallpaper tab: the built-in wallpaper row on the first tab, the title, the
 * wallpapers page by page, a native ad after the first page and the loading footer while more may
 * come. A tap opens wallpaper detail; the stored lock / apply state is copied in on every resume.
 * When the first page fails, the error shows with Retry, which loads it again.
 */
class WallpaperListFragment : Fragment() {
    /**
     * The adapter reads this list directly, so each change here is followed by a notify call.
     */
    val items = ArrayList<Item>()
    val adapter = object : FeedAdapter(items) {
        override fun onItemClick(items: List<Item>, item: Item) = requireContext().openWallpaperDetail(items, item,
            "wallpaper_page_" + requireArguments().getString("tab_name"), requireArguments().getInt("extra_tab_position"))
    }
    private val stateModel by viewModels<WallpaperViewModel>()
    /**
     * Offset of the next page to request: 0 means the first page, and -1 means nothing more is
     * loaded.
     */
    private var offset = 0
    /**
     * Blocks a second request while one is running, since each scroll event at the bottom calls
     * loadMore.
     */
    private var loading = false
    private lateinit var status: StatusPageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(RecyclerView(inflater.context).apply {
                layoutManager = this@WallpaperListFragment.adapter.gridLayout(inflater.context)
                adapter = this@WallpaperListFragment.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                        if (!rv.canScrollVertically(1)) loadMore()
                    }
                })
            })
            status = StatusPageView(inflater.context).apply { setRetryListener { retry() } }
            addView(status)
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

    private fun retry() {
        status.setErrorVisible(false)
        // Moving offset back from -1 lets loadMore run again. The first page is requested again
        // and the items already present are kept.
        offset = 0
        items.add(LoadingItem)
        adapter.notifyDataSetChanged()
        loadMore()
    }

    fun loadMore() {
        if (loading || offset < 0) return
        loading = true
        // Captured before the request, so the error page shows only when the first page fails; a
        // later failed page just ends the list.
        val first = offset == 0
        viewLifecycleOwner.lifecycleScope.launch {
            val page = ContentRemoteDataSource.getWallpapers(requireArguments().getString("request_api_key") ?: "", offset)
            loading = false
            items.remove(LoadingItem)
            if (page == null) {
                offset = -1
                status.setErrorVisible(first)
            } else {
                page.items?.forEach { items.add(WallpaperItem(it)) }
                // offset still holds the requested value here, so the ad item follows only the
                // first page. It is added even when find gives null.
                if (offset == 0) items.add(NativeAdItem(AdRegistry.find(WpFeedNaItem.placementId)?.take(activity)))
                // Example: a page of 20 items whose next offset is 20 moves the cursor to 20 and
                // keeps a footer. An empty page sets -1, and no footer is added.
                offset = if (page.items.isNullOrEmpty()) -1 else page.offset
                if (offset >= 0) items.add(LoadingItem)
            }
            adapter.notifyDataSetChanged()
            stateModel.syncState(items)
        }
    }
}
