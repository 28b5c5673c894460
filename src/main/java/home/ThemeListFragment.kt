/*
 * Shows one theme category as a paged list. loadMore fetches the next page whenever the list
 * reaches its end, appends the themes to the adapter's items and keeps a loading footer last while
 * more pages may come. offset holds where the next page starts and turns -1 once a page is empty
 * or a request fails, and loading keeps two requests from overlapping.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemePageAdapter
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.TitleItem
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.launch
import placement.HomeAdPlacement
import registry.AdRegistry

/**
 * The themes of one category of the keyboard tab, page by page: the title, the themes, a native
 * ad after the first page, and the loading footer while more may come. A tap opens theme detail.
 */
class ThemeListFragment : Fragment() {
    val adapter = ThemePageAdapter()
    private var offset = 0
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ThemeListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the bottom is reached; repeated calls
                    // while a page is in flight stop at loadMore's guard.
                    if (!rv.canScrollVertically(1)) loadMore()
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = requireArguments().getString(ARG_NAME) ?: ""
        adapter.onMoreClick = {
            startActivity(ThemeDetailIntents.createThemeIntent(requireContext(), it.theme, "keyboard_page_$name"))
        }
        adapter.items.add(TitleItem(name))
        adapter.items.add(LoadingItem)
        adapter.notifyDataSetChanged()
        loadMore()
    }

    fun loadMore() {
        if (loading || offset < 0) return
        loading = true
        viewLifecycleOwner.lifecycleScope.launch {
            val page = ContentRemoteDataSource.getThemes(requireArguments().getString(ARG_API_KEY) ?: "", offset)
            loading = false
            val items = adapter.items
            // The footer is taken out before the new rows are added, then put back last only while
            // paging goes on.
            items.remove(LoadingItem)
            if (page == null) {
                offset = -1
            } else {
                page.items?.forEach { items.add(ThemePageItem(it)) }
                // The native ad is added only after the first page, while offset is still 0; it is
                // null when the registry has no ad for the home placement.
                if (offset == 0) items.add(NativeAdItem(AdRegistry.find(HomeAdPlacement.placementId)?.take(activity)))
                // An empty page ends paging even if the server sends a next offset; for example,
                // 20 items with page.offset 20 make the next call start at 20.
                offset = if (page.items.isNullOrEmpty()) -1 else page.offset
                if (offset >= 0) items.add(LoadingItem)
            }
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val ARG_API_KEY = "request_api_key"
        const val ARG_NAME = "tab_name"
    }
}
