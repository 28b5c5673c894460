/*
 * On tab selection, posts a page-view report unless the host was opened with a JUMP_TAG or
 * JUMP_MINE entry type. Selections are skipped until trackTabPageView removes that argument.
 */
package sticker.store

import data.HomeListEntry
import com.google.android.material.tabs.TabLayout

class TabEntryListener(val fragment: StickerStoreFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val entryType = fragment.arguments?.getSerializable("extra_home_list_entry_type") as? HomeListEntry
        if (entryType != HomeListEntry.JUMP_TAG && entryType != HomeListEntry.JUMP_MINE) {
            fragment.binding.tabLayout.post { fragment.trackTabPageView() }
        }
    }
}
