/*
 * Shows one tab of a list backed by BritenixListViewModel, taking the tab's category and type from
 * the fragment arguments and starting three ad placements chosen by that type. LiveData from the
 * view model drives the status page, the adapter's list and the insertion of ads. Scroll callbacks
 * ask for further pages and swap footer placeholders in visible rows for loaded ads. Adapter
 * clicks open a detail activity, a delete confirmation or a preview sheet, and EventBus messages
 * with codes 48, 49 and 51 delete items, refresh them or lock them again.
 */
package britenix

import ads.AdPlacement
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.profileinstaller.d_2
import feed.FeedAdPlacement
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialog.GeneralDialogFragment
import app.ui.binding.FragmentBritenixListBinding
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.weiget.StatusPageView
import base.BaseBindingFragment
import britenix.unlock.BritenixPreviewSheet
import kotlinx.coroutines.launch
import oh.BritenixEvent
import oi.BritenixDetailInterstitial
import oi.BritenixDetailNativeAd
import oi.BritenixFeedAd
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BritenixListFragment : BaseBindingFragment<FragmentBritenixListBinding>() {
    /**
     * ViewModelProvider(this) returns the same instance for this fragment on every read, so each
     * use of the getter sees the same state.
     */
    private val viewModel get() = ViewModelProvider(this).get(BritenixListViewModel::class.java)
    private val adapter = BritenixAdapter()
    /**
     * category and tabType keep these defaults until onCreate copies the values in from the
     * arguments.
     */
    private var category = ""
    private var tabType = 1

    /**
     * Looks up rvList and then statusView. missingId holds the ID being looked up, so the
     * exception names the first absent view: if rvList exists but statusView does not, the message
     * names statusView. The root view must be a FrameLayout, or the cast throws.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBritenixListBinding {
        val view = inflater.inflate(R.layout.fragment_britenix_list, parent, false)
        var missingId = R.id.rvList
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvList)
        if (recyclerView != null) {
            missingId = R.id.statusView
            val statusView = ViewBindings.findChildViewById<StatusPageView>(view, R.id.statusView)
            if (statusView != null) {
                return FragmentBritenixListBinding(view as FrameLayout, recyclerView, statusView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = arguments?.getString("tab_britenix_category").orEmpty()
        // With no arguments the safe call gives null and the elvis gives 1. With arguments that
        // lack the key, getInt's own default of 1 applies.
        tabType = arguments?.getInt("tab_britenix_type", 1) ?: 1
        viewModel.britenixType = tabType
        viewModel.category = category
        // Starts the feed, interstitial and native placements for this tab before any view exists.
        getBritenixType(tabType).load(requireActivity())
        getBritenixSource(tabType).load(requireActivity())
        getBritenixLayout(tabType).load(requireActivity())
    }

    /**
     * Picks the feed placement for a tab: 2 gives Type2, 3 gives Type3, and any other value, such
     * as 0 or 4, gives Type1.
     */
    private fun getBritenixType(type: Int): AdPlacement {
        return when (type) {
            2 -> BritenixFeedAd.Type2
            3 -> BritenixFeedAd.Type3
            else -> BritenixFeedAd.Type1
        }
    }

    /**
     * Same mapping as getBritenixType, but over the detail interstitial placements.
     */
    private fun getBritenixSource(type: Int): AdPlacement {
        return when (type) {
            2 -> BritenixDetailInterstitial.Type2
            3 -> BritenixDetailInterstitial.Type3
            else -> BritenixDetailInterstitial.Type1
        }
    }

    /**
     * Same mapping again, over the detail native placements.
     */
    private fun getBritenixLayout(type: Int): AdPlacement {
        return when (type) {
            2 -> BritenixDetailNativeAd.Type2
            3 -> BritenixDetailNativeAd.Type3
            else -> BritenixDetailNativeAd.Type1
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { show ->
                binding.statusPage.setLoadingVisible(show)
            }
            error.observe(viewLifecycleOwner) { show ->
                binding.statusPage.setErrorVisible(show)
            }
            // If this tab's feed placement is already loaded, the item is requested at once.
            // Otherwise the load and the request both run later, in a runnable posted to the frame
            // container.
            loadedAdPosition.observe(viewLifecycleOwner) { position ->
                position?.let {
                    // Same mapping as getBritenixType: tabs 2 and 3 have their own placement, and
                    // any other value falls back to Type1.
                    val type = when (tabType) {
                        2 -> BritenixFeedAd.Type2
                        3 -> BritenixFeedAd.Type3
                        else -> BritenixFeedAd.Type1
                    }
                    if (type.isLoaded()) {
                        viewModel.requestItem(it, tabType)
                    } else {
                        binding.frameContainer.post {
                            type.load(requireActivity())
                            viewModel.requestItem(it, tabType)
                        }
                    }
                }
            }
            items.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
            }
            // Rebinds every row without diffing, so it also redraws items that were changed in
            // place.
            refreshEvent.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
            // Posts a runnable built from the fragment, this tab's feed placement and the
            // position. The cast throws if the placement is not a FeedAdPlacement.
            adPosition.observe(viewLifecycleOwner) { position ->
                position?.let { binding.frameContainer.post(d_2(this@BritenixListFragment, getBritenixType(tabType) as FeedAdPlacement, it)) }
            }
        }
        // The first page is requested only after the observers above are attached, so its loading
        // and error states reach the status page.
        viewModel.loadPage()
        // Paired with unregister in onDestroy, so a recreated view finds it registered already.
        // onMessageEvent is delivered on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Hides the list's ads while an ad cover shows and restores them when it closes. A hidden
        // tab is left unchanged. The listener is tied to viewLifecycleOwner.
        AdCoverManager.addListener(viewLifecycleOwner, object : AdCoverManager.OnCoverListener {
            override fun onCoverShow() {
                if (!isHidden) {
                    adapter.setAdsVisible(false)
                }
            }

            override fun onCoverClose() {
                if (!isHidden) {
                    adapter.setAdsVisible(true)
                }
            }

        })
    }

    override fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                var total = manager.itemCount
                val last = manager.findLastVisibleItemPosition()
                // Asks for more when fewer than two items lie past the last visible row while
                // scrolling down. With 20 items, last position 18 gives 2 and nothing happens;
                // position 19 gives 1 and a page is requested. This can fire on several scroll
                // events in a row.
                if (total - last < 2 && dy > 0) {
                    viewModel.loadPage()
                    getBritenixType(tabType).load(requireActivity())
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Returns early once the fragment is detached, because binding and the activity
                // are used below.
                if (!isAdded) return
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = binding.recyclerView.layoutManager
                    if (manager is LinearLayoutManager) {
                        val first = manager.findFirstCompletelyVisibleItemPosition()
                        val last = manager.findLastCompletelyVisibleItemPosition()
                        // When no row is completely visible, both positions are -1. The loop then
                        // runs once with -1, and the bounds check skips it.
                        if (first <= last) {
                            for (i in first..last) {
                                if (i < 0 || i >= adapter.itemCount) continue
                                // The index comes from the adapter's list but is written into a
                                // copy of currentItems. The second bounds check covers the case
                                // where the two lists differ in size.
                                if (adapter.currentList[i] is BritenixFooterItem) {
                                    val type = when (tabType) {
                                        2 -> BritenixFeedAd.Type2
                                        3 -> BritenixFeedAd.Type3
                                        else -> BritenixFeedAd.Type1
                                    }
                                    // No ad available: stop filling the remaining placeholders
                                    val adItem = type.getAdItem() ?: break
                                    val updateItem = BritenixAdItem(adItem)
                                    val list = viewModel.currentItems.value?.toMutableList() ?: continue
                                    if (i >= 0 && i < list.size) {
                                        list[i] = updateItem
                                        viewModel.currentItems.value = list
                                    }
                                }
                            }
                        }
                    }
                    // After every idle state the feed placement is loaded again, so the next
                    // placeholder can be filled.
                    activity?.let {
                        getBritenixType(tabType).load(it)
                    }
                }
            }

        })
        // The index picks the action: 1 opens the detail screen, 2 asks to delete, 3 shows the
        // preview. Any other value does nothing.
        adapter.listener = object : BritenixAdapter.BritenixClickListener {
            override fun onItemClick(index: Int, item: BritenixViewItem) {
                when (index) {
                    1 -> {
                        // A title such as "Happy" gives the source "britenix_page_Happy".
                        val source = "britenix_page_${item.title}"
                        val context: Context = requireActivity()
                        // The extras carry the source, the key (empty when null) and the item's
                        // britenixType.
                        val intent = Intent(context, BritenixDetailActivity::class.java)
                        intent.putExtra("key_source", source)
                        intent.putExtra("res_key", item.key.orEmpty())
                        intent.putExtra("res_type", item.britenixType)
                        context.startActivity(intent)
                    }
                    2 -> {
                        val builder = GeneralDialogFragment.builder
                        builder.setContent(getString(R.string.britenix_delete_confirm))
                        builder.setNegativeText(getString(R.string.dialog_cancel))
                        builder.setNegativeClick { true }
                        builder.setPositiveText(getString(R.string.action_delete))
                        builder.setPositiveColor(R.color.font_create_positive_text_color)
                        // The click is kept on GeneralDialogFragment itself, so each new dialog
                        // replaces the handler from the previous one.
                        builder.setPositiveClick { viewModel.requestDelete(item); true }
                        builder.build()
                            .showDialog(childFragmentManager, "delete_confirm")
                    }
                    3 -> {
                        val source = "britenix_page_${item.title}"
                        val bundle = Bundle()
                        bundle.putString("res_key", item.key.orEmpty())
                        bundle.putInt("res_type", item.britenixType)
                        bundle.putString("key_source", source)
                        // The preview sheet gets the same three values as the detail activity,
                        // passed as fragment arguments.
                        val previewSheet = BritenixPreviewSheet()
                        previewSheet.arguments = bundle
                        previewSheet.showDialog(childFragmentManager, "BritenixPreviewFragment")
                    }
                }
            }

            override fun loadAd(position: Int) {
                // Queue the position once; start loading when nothing is pending
                if (!viewModel.pendingAdPositions.contains(position)) {
                    viewModel.pendingAdPositions.offerLast(position)
                }
                // A non-null adPosition means a position is in progress. The queue head becomes
                // current only when adPosition is null: if 3 and then 7 arrive while it is null, 3
                // is polled into adPosition and 7 waits.
                if (viewModel.adPosition.value == null && !viewModel.pendingAdPositions.isEmpty()) {
                    viewModel.adPosition.value = viewModel.pendingAdPositions.pollFirst()
                }
            }

        }
        // Retry requests the same page load as the first one.
        binding.statusPage.setRetryListener {
            viewModel.loadPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts until onDestroy, not onDestroyView. The handler below works through
        // the view model and never touches binding.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMsg: BritenixEvent) {
        // Code 48 carries the item to delete, and any other payload is ignored. Launching in
        // viewModelScope ties the deletion to the view model's lifetime.
        if (eventMsg.code == 48) {
            val item = eventMsg.data as? BritenixViewItem ?: return
            viewModel.viewModelScope.launch {
                viewModel.deleteItem(item)
            }
        }

        // The code 51 branch below posts code 49 from the main thread. EventBus calls MAIN
        // subscribers directly when posting from the main thread, so this same handler then runs
        // refreshAdded.
        if (eventMsg.code == 49) viewModel.viewModelScope.launch { viewModel.refreshAdded() }

        if (eventMsg.code == 51) {
            // A payload that is not a String, a null item list or an empty key each end the
            // handler before anything changes.
            val newApply = eventMsg.data as? String ?: return
            val items = viewModel.currentItems.value?.toMutableList() ?: return
            if (newApply.isEmpty()) {
                return
            }
            items.find { it is BritenixViewItem && it.key == newApply }
                ?.let { item ->
                    item as BritenixViewItem
                    // The item is changed in place and the copied list is never assigned back, so
                    // the redraw depends on refreshTrigger.
                    item.setUnlocked(false)
                    viewModel.refreshTrigger.value = true
                    // Only the first item with a matching key is changed, and the event carries
                    // that item's britenixType.
                    EventBus.getDefault().post(BritenixEvent(49, item.britenixType))
                }
        }
    }
}
