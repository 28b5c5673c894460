package sticker.store

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** A pager of home tabs: [SelectTabAction] moves it to a tab type, [RestoreTabAction] back to [tabIndex]. */
class HomeFragment : Fragment() {
    enum class TabType { FOR_YOU }

    class TabPages(val tabs: List<TabType>)

    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null
    var tabIndex = 0
    var tabPages: TabPages? = null

    /** Marks the tab at [tabIndex] as the selected one in the tab strip. */
    fun refreshTabState() {
        tabLayout?.getTabAt(tabIndex)?.select()
    }
}
