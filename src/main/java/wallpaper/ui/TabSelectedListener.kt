/*
 * Logs the host's current wallpaper page when a tab is selected, except while its arguments mark a
 * jump (JUMP_TAG or JUMP_MINE).
 */
package wallpaper.ui

import com.google.android.material.tabs.TabLayout
import data.HomeListEntry

class TabSelectedListener(val fragment: WallpaperHomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val arguments = fragment.arguments
        val value = arguments?.getSerializable("extra_home_list_entry_type")
        val sourcePage: HomeListEntry?
        sourcePage = if (value is HomeListEntry) {
            value
        } else null
        val isJump = sourcePage == HomeListEntry.JUMP_TAG
        if (!isJump && sourcePage != HomeListEntry.JUMP_MINE) {
            // Posted so trackCurrentTab reads the pager's page after the tab mediator has moved it
            // for this same selection.
            fragment.binding.tabLayout.post { fragment.trackCurrentTab() }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
