/*
 * Shows a paged, scrolling list of sticker items that come from StickerListViewModel, and opens a
 * preview dialog when the adapter passes back an item. createBinding inflates the layout and
 * requires both the list and the status view. setupViews wires up the adapter and the paging on
 * scroll; observeViewModel then binds the view model's loading, error, page, sticker and ad
 * streams to the views and calls load. The adapter's item-shown callback queues positions in
 * pendingPages and moves the head of that queue into currentPage while currentPage is null. Native
 * ad loads re-select the current page, and ad cover events pause or resume the adapter only while
 * the fragment is not hidden.
 */
package sticker.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.weiget.StatusPageView
import jd.AdListener
import si.ApplyInterstitialAd
import si.ApplyNativeAd
import si.StickerListNativeAd
import si.UnlockInterstitialAd
import si.UnlockRewardAd
import app.ui.stickerpreview.StickerPreviewDialog
import app.ui.binding.FragmentStickerListBinding

/**
 * Description: 贴纸列表
 *
 */
internal class StickerListFragment : base.BaseBindingFragment<FragmentStickerListBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val tag = "StickerListFragment"
    private val viewModel by viewModels<StickerListViewModel>()
    private val adapter = StickerAdapter(::showPreDialog)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerListBinding {
        val view = inflater.inflate(R.layout.fragment_sticker_list, container, false)
        // id tracks which lookup is being tried, so the exception names the first view that is
        // missing; for example, if rvList is found but statusView is not, the message names
        // statusView.
        var id = R.id.rvList
        val rvList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvList)
        if (rvList != null) {
            id = R.id.statusView
            val statusView = ViewBindings.findChildViewById<StatusPageView>(view, R.id.statusView)
            if (statusView != null) {
                return FragmentStickerListBinding(view as ConstraintLayout, rvList, statusView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModel() {
        // Paired with unregisterListener in onDestroy, so the listener stays registered for the
        // fragment's whole life rather than the view's.
        StickerListNativeAd.registerListener(listener)
        viewModel.loading.observe(viewLifecycleOwner) { value ->
            binding.statusView.setLoadingVisible(value)
        }
        viewModel.error.observe(viewLifecycleOwner) { value ->
            binding.statusView.setErrorVisible(value)
        }
        viewModel.pageIndex.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                // Null indexes are ignored; the scroll is posted on the root so it runs on a later
                // main-thread pass, after the list has had a chance to take in new items.
                binding.rvList.let { list -> binding.root.post { list.scrollToPosition(value) } }
            }
        }
        // Replaces the whole list and redraws every row.
        viewModel.stickers.observe(viewLifecycleOwner) { lists ->
            adapter.items.clear()
            adapter.items.addAll(lists)
            adapter.notifyDataSetChanged()
        }
        // The pair is (position, item); positions outside the current list are dropped, so index 5
        // with three items does nothing.
        viewModel.adItems.observe(viewLifecycleOwner) { pair ->
            if (pair.first >= 0 && pair.first < adapter.items.size) {
                adapter.items[pair.first] = pair.second
                adapter.notifyItemChanged(pair.first)
            }
        }
        // Called only after every observer is attached, so the first results reach the views.
        viewModel.load()
        childFragmentManager.setFragmentResultListener(
            "StickerPreview", viewLifecycleOwner
        ) { _, _ -> }
        AdCoverManager.addListener(viewLifecycleOwner, object : AdCoverManager.OnCoverListener {
            override fun onCoverShow() {
                if (g_2.debugLog) {
                    Log.d(tag, "onCoverShow()")
                }
                // Cover events do not touch the adapter while this fragment is hidden.
                if (!isHidden) {
                    if (g_2.debugLog) {
                        Log.d(tag, "onCoverShow() realCall")
                    }
                    adapter.paused = true
                }
            }

            override fun onCoverClose() {
                if (g_2.debugLog) {
                    Log.d(tag, "onCoverClose()")
                }
                if (!isHidden) {
                    if (g_2.debugLog) {
                        Log.d(tag, "onCoverClose() realCall")
                    }
                    adapter.paused = false
                }
            }
        })
    }

    override fun setupViews() {
        binding.statusView.setRetryListener { viewModel.load() }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Read once when the listener is built; the layout manager is already set just above,
            // so the cast succeeds.
            private val layoutManager = binding.rvList.layoutManager as? LinearLayoutManager

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = layoutManager ?: return
                val position = layoutManager.findLastVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                // Load the next page when scrolling down near the end of the list
                if (itemCount - position <= 3 && dy > 0) {
                    // isLoadingMore stops repeat requests; with 20 items and last visible position
                    // 17 the gap is 3, so a downward scroll triggers loadMore, posted so it runs
                    // outside the scroll callback.
                    if (!viewModel.isLoadingMore) {
                        recyclerView.post { viewModel.loadMore() }
                    }
                }
            }
        })
        adapter.listener = object : StickerAdapter.Listener {
            override fun onItemShown(position: Int) {
                // pendingPages works as a queue without duplicates; the head moves into
                // currentPage only while currentPage is null.
                if (!viewModel.pendingPages.contains(position)) {
                    viewModel.pendingPages.offerLast(position)
                }
                if (viewModel.currentPage.value == null) {
                    if (!viewModel.pendingPages.isEmpty()) {
                        viewModel.currentPage.value = viewModel.pendingPages.pollFirst()
                    }
                }
            }
        }
    }

    private fun showPreDialog(res: StickerResViewItem?) {
        // Only the first sticker config is previewed; a null item or no configs shows nothing.
        val element = res?.res?.stickerContent?.stickerConfigs?.firstOrNull()
        if (res != null && element != null) {
            StickerPreviewDialog().also {
                it.arguments = Bundle().also { lit ->
                    lit.putParcelable("extra_sticker_res", res)
                    lit.putParcelable("extra_sticker_element", element)
                    lit.putString("page_name", "customize_page_Sticker")
                }
            }.showDialog(childFragmentManager, "StickerPreview")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StickerListNativeAd.unregisterListener(listener)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list and preloads the unlock and apply ads on every resume.
        viewModel.refresh()
        UnlockRewardAd.load(requireActivity())
        UnlockInterstitialAd.load(requireActivity())
        ApplyInterstitialAd.load(requireActivity())
        ApplyNativeAd.load(requireActivity())
    }

    private val listener = object : AdListener() {
        override fun onAdLoaded(oid: String) {
            // Each time a native ad reports loaded, the current pageIndex, if any, is passed again
            // to selectPage.
            viewModel.pageIndex.value?.let { viewModel.selectPage(it) }
        }

        // The remaining ad callbacks do nothing.
        override fun onAdClicked(oid: String) {
            Unit
        }

        override fun onAdClosed(oid: String) {
            Unit
        }

        override fun onAdImpression(oid: String) {
            Unit
        }

        override fun onAdError(oid: String, error: String?) {
            Unit
        }

        override fun onAdShown(oid: String) {
            Unit
        }
    }
}
