/*
 * Builds each tab's custom view for a TabLayoutMediator: it inflates item_diy_tab, asks the page
 * adapter for the page kind at the position, and uses that kind to index the icon and title
 * tables.
 */
package diycreate

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.create.CreateThemeActivity

/** The create screen's tab views: the icon of the page kind over an indicator that marks the selected tab. */
class DiyTabStrategy(private val activity: CreateThemeActivity, private val tabLayout: TabLayout) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_diy_tab, tabLayout, false)
        // Positions are turned into kinds first. With the effect page left out, position 2 reads
        // kind 3 and gets the sound icon and title.
        val kind = activity.pageAdapter.kindAt(position)
        view.findViewById<AppCompatImageView>(R.id.ivCompat).setImageResource(ICONS[kind])
        // The title is set only as the content description; this view shows no text of its own.
        view.contentDescription = activity.getString(TITLES[kind])
        tab.customView = view
    }

    companion object {
        /**
         * Both tables are indexed by kind 0..3 and must keep the order background, button, effect,
         * sound.
         */
        private val ICONS = intArrayOf(R.drawable.ic_diy_tab_background, R.drawable.ic_diy_tab_button, R.drawable.ic_diy_tab_effect, R.drawable.ic_diy_tab_sound)
        private val TITLES = intArrayOf(R.string.diy_tab_background, R.string.diy_tab_button, R.string.diy_tab_effect, R.string.diy_tab_sound)
    }
}
