package home

import android.graphics.Typeface
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pager.HomePagerAdapter
import kotlin.math.abs

/** Logs the newly picked category page, once the pager has moved to it. */
class HomeTabSelectedListener(private val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.selectedPosition = tab.position
        fragment.handler.removeCallbacks(fragment.trackPageRunnable)
        fragment.postDelayed(fragment.trackPageRunnable, 300L)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** The tab strip: drawable background while the header is open, plain colour while moving, neon once collapsed. */
class HomeAppBarOffsetListener(private val fragment: HomeFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
        val tabs = fragment.binding.tabLayout
        when {
            offset == 0 -> tabs.background = fragment.expandedBackground
            abs(offset) >= appBar.totalScrollRange -> tabs.setBackgroundColor(fragment.neonBgColor)
            else -> tabs.setBackgroundColor(fragment.expandedBgColor)
        }
    }
}

class HomeTabConfigurationStrategy(private val fragment: HomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (fragment.binding.viewPager2.adapter as HomePagerAdapter).getPageName(position)
    }
}

/** The selected category tab's text style. */
object SelectedTabStyle {
    val value: Any = Typeface.DEFAULT_BOLD
}
