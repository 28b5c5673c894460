/*
 * TabLayoutMediator calls onConfigureTab for each pager position; the tab gets an inflated custom
 * view with that position's normal icon and the title from the fragment's pager adapter.
 */
package sticker.store

import android.view.LayoutInflater
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.black.pink.simple.R

/** Each store tab gets the icon-and-title view, with the page's title and its unselected icon. */
class StickerStoreTabStrategy(private val fragment: StickerStoreFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_sticker_store_tab, null)
        view.findViewById<ImageView>(R.id.tabIcon).setImageResource(StickerStoreFragment.normalTabIcon(position))
        tab.customView = view
        tab.text = fragment.fragmentPagerAdapter.getPageTitle(position)
    }
}
