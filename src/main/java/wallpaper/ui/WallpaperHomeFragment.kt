/*
 * Hosts the wallpaper category pager with its tab strip, a load status view and a partner image
 * entry. setupViews wires the adapter and the TabLayoutMediator. observeViewModel then loads the
 * tabs, fills the adapter when they arrive and, after the pager lays out, applies any requested
 * wallpaper type and logs the visible page. applyWallpaperType puts a jump mark in the arguments
 * before it switches pages, so TabSelectedListener skips logging that switch. trackCurrentTab then
 * logs the page.
 */
package wallpaper.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.black.pink.simple.databinding.FragmentWallpaperHomeNewBinding
import config.WallpaperPageConfig
import fenlato.DiyClickHandler
import kotlinx.coroutines.launch
import luck.AppLuckViewModel
import adapter.LoadState
import analytics.Analytics as EventLogger
import data.HomeListEntry
import com.bralerix.ui.settings.AppSettingsActivity

class WallpaperHomeFragment : BaseBindingFragment<FragmentWallpaperHomeNewBinding>() {
    companion object

    /**
     * Null until setupViews creates it; its items are what the tab observer fills and what
     * applyWallpaperType and trackCurrentTab read.
     */
    private var adapter: WallpaperPagerAdapter? = null
    private val tabSelectedListener = TabSelectedListener(this)

    private val homeViewModel by viewModels<WallpaperCategoriesViewModel>()

    private val partnerViewModel by viewModels<AppLuckViewModel> { AppLuckViewModel.Factory(2) }

    val pageConfig = WallpaperPageConfig

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentWallpaperHomeNewBinding {
        return FragmentWallpaperHomeNewBinding.inflate(inflater, group, false)
    }

    override fun observeViewModel() {
        binding.categoryStatusView.setRetryListener {
            homeViewModel.viewModelScope.launch  { homeViewModel.loadTabs() }
        }
        // Both indicators are hidden first so only the current state's one shows; any other state
        // leaves both hidden.
        homeViewModel.status.observe(this) {
            binding.categoryStatusView.setErrorVisible(false)
            binding.categoryStatusView.setLoadingVisible(false)
            when (it) {
                LoadState.LOADING -> binding.categoryStatusView.setLoadingVisible(true)
                LoadState.ERROR -> binding.categoryStatusView.setErrorVisible(true)
                else -> {
                }
            }

        }
        homeViewModel.tabs.observe(this) { tabs ->
            binding.tabContainer.visibility = View.VISIBLE
            // The tab list is replaced wholesale; if the adapter does not exist yet, the delivered
            // tabs are not stored.
            adapter?.let {
                it.items.clear()
                it.items.addAll(tabs)
                it.notifyDataSetChanged()
            }
            // After the pager has laid out its new pages: an animated switch stops before it starts.
            // The page is logged after the switch, which clears the switch's jump mark.
            binding.viewPager2.doOnLayout { applyWallpaperType(); trackCurrentTab() }
            // One listener for every delivery: the tab layout adds the same one only once.
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        }
        homeViewModel.viewModelScope.launch { homeViewModel.loadTabs() }

        partnerViewModel.appLuckEntry.observe(viewLifecycleOwner) {
            val entryBean = it

            // The entry image and its click handler are set only when the creative has a source.
            entryBean.creative?.src?.let {
                Glide.with(this).load(it).into(binding.ivPartnerEntry)
                binding.ivPartnerEntry.visibility = View.VISIBLE
                binding.ivPartnerEntry.setOnClickListener { view ->
                    val entry = partnerViewModel.appLuckEntry.value ?: return@setOnClickListener
                    DiyClickHandler.openEntry(
                        EntryClickRequest(
                            "",
                            "wallpaper",
                            activityContext = requireActivity(),
                            pageName = "lucky_wallpaper"
                        ), entry, DiyClickHandler.DEFAULT_CALLBACK)
                }
            }
        }
        partnerViewModel.viewModelScope.launch { partnerViewModel.load() }
    }

    override fun setupViews() {
        adapter = WallpaperPagerAdapter(this)
        binding.viewPager2.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, WallpaperTabStrategy(this)).attach()
        binding.appMore.setOnClickListener {
            activity?.startActivity(Intent(activity, AppSettingsActivity::class.java))
        }
    }

    /** Applied once the tabs are there: when they arrive, and each time the page shows (resume, show). */
    fun applyWallpaperType() {
        arguments?.let {
            val wallpaperType = it.getInt("extra_wallpaper_type", -1)
            // Needs a non-negative requested type and a filled adapter; otherwise the request
            // stays in the arguments for the next call.
            if (wallpaperType >= 0 && adapter?.items?.isNotEmpty() == true) {
                val sourcePage = HomeListEntry.JUMP_TAG
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable("extra_home_list_entry_type", sourcePage)
                binding.viewPager2.setCurrentItem(
                    when (wallpaperType) {
                        0 -> 0
                        1 -> 2
                        2 -> 3
                        3 -> 1
                        else -> 0
                    }
                )
                // Removed so a later resume or show does not switch the page again.
                it.remove("extra_wallpaper_type")
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Deferred to a later message and then to the next pager layout; realBinding covers a
            // view destroyed in between.
            postDelayed(Runnable { realBinding?.viewPager2?.doOnLayout { applyWallpaperType(); trackCurrentTab() } }, 0L)
        }
    }

    fun trackCurrentTab() {
        // Only a resumed fragment logs, so calls made while it is paused are dropped.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val binding = realBinding ?: return
            if (binding.tabLayout.tabCount <= 0) return
            val tabText =
                adapter?.items?.getOrNull(binding.viewPager2.currentItem)?.second ?: ""

            EventLogger.logPage(this, "wallpaper_page_$tabText")
            // 清除跳转属性，防止再次读取误判
            arguments?.remove("extra_home_list_entry_type")
        }
    }
}
