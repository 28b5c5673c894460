/*
 * Builds one page for each key/name pair in items, which callers fill, and gets each page from the
 * factory.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import home.ThemePageFactory

/** One page per theme category: items are (api key, name). */
class HomePagerAdapter(fragment: Fragment, private val source: ThemePageFactory) : FragmentStateAdapter(fragment) {
    val items: MutableList<Pair<String, String>> = mutableListOf()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = items[position].let { source.createPage(it.first, it.second) }

    /**
     * Stable ids come from the key's hash. containsItem uses the same hash so that
     * FragmentStateAdapter keeps and restores the right pages.
     */
    override fun getItemId(position: Int) = items[position].first.hashCode().toLong()

    override fun containsItem(itemId: Long) = items.any { it.first.hashCode().toLong() == itemId }

    fun getPageName(position: Int): String = items.getOrNull(position)?.second ?: ""
}
