/*
 * Turns each (request key, tab name) pair in items into a new WallpaperListFragment whose
 * arguments carry the key, the name and its position; the page count follows items, so changes
 * need a notify call.
 */
package wallpaper.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WallpaperPagerAdapter(fragment: Fragment):FragmentStateAdapter(fragment) {
    val items=ArrayList<Pair<String, String>>()
    override fun createFragment(position: Int): Fragment {
        val item=items[position]
        val bundle = Bundle()
        bundle.putString("request_api_key", item.first)
        bundle.putString("tab_name", item.second)
        bundle.putInt("extra_tab_position", position)
        val fragment: Fragment = WallpaperListFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int=items.size

}
