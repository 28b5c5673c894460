package coolfont

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.weiget.StatusPageView
import com.ikeyboard.theme.black.pink.simple.R
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sticker.store.BaseLazyFragment

/**
 * The store's cool-font page: the content server's cool fonts, a row each with its name and sample,
 * a page more when the list nears its end; [pageSource] names where it was opened from for tracking.
 */
class CategoryCoolFontFragment : BaseLazyFragment() {
    var pageSource = "app_cool_font"
    val adapter = CoolFontAdapter()
    private var offset = 0
    private var loadJob: Job? = null
    private var status: StatusPageView? = null

    override fun initViewState() {}

    override fun setupView(rootView: View) {
        val frame = rootView.findViewById<ViewGroup>(R.id.pageFrame)
        if (frame.findViewById<View>(R.id.rvCoolFonts) == null) {
            LayoutInflater.from(rootView.context).inflate(R.layout.page_cool_font_list, frame, true)
            frame.findViewById<RecyclerView>(R.id.rvCoolFonts).apply {
                layoutManager = LinearLayoutManager(rootView.context)
                adapter = this@CategoryCoolFontFragment.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        if (dy > 0 && this@CategoryCoolFontFragment.adapter.itemCount - last < 2) loadPage()
                    }
                })
            }
            status = frame.findViewById<StatusPageView>(R.id.coolFontStatus).apply { setRetryListener { loadPage() } }
        }
        // The view is kept while the pager takes the page off and puts it back: what it shows stays.
        if (adapter.itemCount == 0) loadPage()
    }

    /** Loads the next page; the first page shows loading, and its failure the error with Retry. */
    private fun loadPage() {
        if (loadJob?.isActive == true || offset < 0) return
        val first = offset == 0
        status?.setErrorVisible(false)
        status?.setLoadingVisible(first)
        loadJob = lifecycleScope.launch {
            val page = ContentRemoteDataSource.getCoolFonts(offset)
            status?.setLoadingVisible(false)
            if (page == null) {
                status?.setErrorVisible(first)
                return@launch
            }
            val fonts = page.items.orEmpty()
            // An empty page is the end of the list.
            offset = if (fonts.isEmpty()) -1 else page.offset
            adapter.add(fonts)
        }
    }
}
