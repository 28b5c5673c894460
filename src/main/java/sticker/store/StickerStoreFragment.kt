/*
 * Hosts the store's five pages (stickers, cool fonts, text art, sounds and emotions) in a
 * ViewPager2 tied to a TabLayout. setupViews builds the pages in that fixed order, so a tab's
 * position also serves as its type for icons and event names. Two listeners react to selection.
 * The inner one swaps icons, logs a click and refreshes a stale sound list, and TabEntryListener
 * schedules a page-view report. Page views are reported only while resumed, after a short post on
 * resume, unhide or visibility change.
 */
package sticker.store

import adslots.StoreAdSlot
import adunits.ListAds
import adunits.PageAds
import analytics.Analytics as EventLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.binding.FragmentStickerStoreBinding
import base.BaseBindingFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.event.app.EventTracker
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.modularization.CoolFont
import com.bralerix.modularization.Sound
import coolfont.CategoryCoolFontFragment
import emotion.EmotionFragment
import britenix.BritenixListFragment
import page.PageShownListener
import sound.CategorySoundFragment
import sound.SoundListFragment
import sticker.list.StickerListFragment

class StickerStoreFragment : BaseBindingFragment<FragmentStickerStoreBinding>() {

    companion object {
        private const val KEY_SOURCE = "key_source"

        /**
         * Maps a tab position to its unselected icon, and any position above 3 gets the text-face
         * icon.
         */
        fun normalTabIcon(tabId: Int): Int {
            return when (tabId) {
                0 -> R.drawable.ic_theme_tab_sticker_normal
                1 -> R.drawable.ic_theme_tab_coolfont_normal
                2 -> R.drawable.ic_theme_tab_textart_normal
                3 -> R.drawable.ic_theme_tab_sound_normal
                else -> R.drawable.ic_theme_tab_textface_normal
            }
        }

        /**
         * Compares selectedTabType with the per-tab fields. Position 0 is matched literally since
         * there is no sticker field. An unmatched value yields an empty name, which suppresses the
         * click event.
         */
        private fun StickerStoreFragment.tabTypeName(): String {
            return when (selectedTabType) {
                0 -> "sticker"
                coolFontTabType -> "coolfont"
                textArtTabType -> "textart"
                soundTabType -> "sound"
                textFaceTabType -> "textface"
                else -> ""
            }
        }
    }

    /**
     * Position of each tab. These must match the page order built in setupViews, or icons and
     * event names go to the wrong tabs.
     */
    var selectedTabType = 0
    var coolFontTabType = 1
    var textArtTabType = 2
    var soundTabType = 3
    var textFaceTabType = 4
    /**
     * Read from arguments and used only to choose the cool font page source.
     */
    var sourceKey = ""
    lateinit var fragmentPagerAdapter: StickerStorePagerAdapter
    val fragments = arrayListOf<Fragment>()
    var soundFragment: CategorySoundFragment? = null
    var coolFontFragment: CategoryCoolFontFragment? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerStoreBinding {
        return FragmentStickerStoreBinding.bind(inflater.inflate(R.layout.fragment_sticker_store, container, false))
    }

    override fun setupViews() {
        arguments?.let {
            sourceKey = it.getString(KEY_SOURCE) ?: ""
        }
        binding.toolbarLayout.appMore.setOnClickListener { activity?.openOptionsMenu() }

        // Clearing first stops the list from growing if setupViews runs again on the same
        // instance.
        fragments.clear()
        fragments.add(StickerListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_force_optimized", true)
                putBoolean("hid_floating_button", true)
                putString("page_name", "sticker2_store_all_in_navigation_activity")
            }
        })
        (CoolFont.getInstance().getBaseCategoryFragment() as CategoryCoolFontFragment).also {
            coolFontFragment = it
            // Only the two keyboard sources pass through unchanged; every other source becomes
            // app_cool_font.
            it.pageSource = when (sourceKey) {
                "kb_cool_font_my" -> "kb_cool_font_my"
                "kb_cool_font_recom" -> "kb_cool_font_recom"
                else -> "app_cool_font"
            }
        }.let(fragments::add)
        fragments.add(BritenixListFragment().apply {
            arguments = Bundle().apply {
                putString("tab_britenix_category", "")
                putInt("tab_britenix_type", 2)
            }
        })
        (Sound.getInstance().getBaseCategoryFragment() as CategorySoundFragment).let {
            // Kept so the tab listener can reach the sound page's current sub-page.
            soundFragment = it
            fragments.add(it)
        }
        fragments.add(EmotionFragment())

        fragmentPagerAdapter = StickerStorePagerAdapter(this, fragments)

        binding.viewPager2.adapter = fragmentPagerAdapter

        // attach needs the pager adapter already set, and it builds each tab through
        // StickerStoreTabStrategy.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, StickerStoreTabStrategy(this)).attach()

        binding.tabLayout.addOnTabSelectedListener(TabIconListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabEntryListener(this))
    }

    /**
     * Returns null when the view is gone or no tab is selected, which TabLayout reports as
     * position -1, so the adapter is never indexed out of range.
     */
    fun getCurrentTabTitle(): String? {
        val binding = _binding ?: return null
        val position = binding.tabLayout.selectedTabPosition
        return if (position >= 0 && position < fragmentPagerAdapter.itemCount) {
            fragmentPagerAdapter.getPageTitle(position).toString()
        } else {
            null
        }
    }

    /**
     * Reports customize_page_ plus the tab title only while resumed and with tabs present. It then
     * removes the entry-type argument, so TabEntryListener stops skipping reports on later
     * selections.
     */
    fun trackTabPageView() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val binding = _binding ?: return
            if (binding.tabLayout.tabCount > 0) {
                val pageTitle = getCurrentTabTitle() ?: ""
                EventLogger.reportPageView(this, "customize_page_${pageTitle}")
                arguments?.remove("extra_home_list_entry_type")
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The pager position indexes the same list the adapter was built from.
            val currentFragment = fragments[binding.viewPager2.currentItem]
            (currentFragment as? PageShownListener)?.onPageShown()
            postDelayed({ trackTabPageView() }, 50)
        }
    }

    override fun onResume() {
        super.onResume()
        postDelayed({ trackTabPageView() }, 50)
        // Ad units are preloaded on every resume while an activity is attached.
        activity?.let {
            StoreAdSlot.preload(it)
            PageAds.Main.preload(it)
            ListAds.Main.preload(it)
        }
    }

    override fun getPageName() = "sticker2_store_in_navigation_activity"

    fun switchToTab(position: Int) {
        // The switch runs later from the handler queue, and the null-safe binding skips it if the
        // view was destroyed in between.
        handler.post { _binding?.viewPager2?.currentItem = position }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            postDelayed({ trackTabPageView() }, 0)
        }
    }

    inner class TabIconListener(val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Storing the position as the type relies on tabs being in page order.
            selectedTabType = tab.position
            val view = tabLayout.getTabAt(selectedTabType)?.customView ?: return
            val icon = view.findViewById<ImageView>(R.id.tabIcon)
            icon.setImageResource(when (selectedTabType) {
                0 -> R.drawable.ic_theme_tab_sticker_selected
                1 -> R.drawable.ic_theme_tab_coolfont_selected
                2 -> R.drawable.ic_theme_tab_textart_selected
                3 -> R.drawable.ic_theme_tab_sound_selected
                else -> R.drawable.ic_theme_tab_textface_selected
            })

            val tabName = tabTypeName()
            if (!TextUtils.isEmpty(tabName)) {
                EventTracker.reportEvent("sticker_tab", tabName, "click", null)
            }

            // A sound list is reloaded only if it is the sound page's current sub-page and is
            // flagged as needing a refresh.
            if ("sound" == tabTypeName()) {
                soundFragment?.let {
                    val subFragment = it.currentFragment
                    if (subFragment is SoundListFragment && subFragment.needsRefresh) {
                        subFragment.refresh()
                    }
                }
            }
            if (activity is NavigationActivityNew) {
                (activity as NavigationActivityNew).updateTabState(true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Every tab is reset to its normal icon, not just the unselected one. onTabSelected
            // then gives the new tab its selected icon.
            for (index in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(index)?.let {
                    it.customView?.let { view ->
                        val icon = view.findViewById<ImageView>(R.id.tabIcon)
                        icon.setImageResource(normalTabIcon(index))
                    }
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
