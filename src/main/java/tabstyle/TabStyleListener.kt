/*
 * Restyles a tab's first direct TextView child whenever the tab becomes selected or unselected;
 * reselection changes nothing.
 */
package tabstyle

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Gives the selected tab's text the [style] typeface and the others the normal one. */
class TabStyleListener(private val tabLayout: TabLayout, private val style: Any) : TabLayout.OnTabSelectedListener {
    private fun apply(tab: TabLayout.Tab, selected: Boolean) {
        // A tab view with no TextView among its direct children is left unchanged.
        val text = (0 until tab.view.childCount).map { tab.view.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull() ?: return
        // When style is not a Typeface, the selected tab also gets the default typeface.
        text.typeface = if (selected && style is Typeface) style else Typeface.DEFAULT
    }

    override fun onTabSelected(tab: TabLayout.Tab) = apply(tab, true)
    override fun onTabUnselected(tab: TabLayout.Tab) = apply(tab, false)
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
