/*
 * Supplies the detail ViewPager2 from items. Each page is a new preview fragment whose arguments
 * carry the wallpaper at that position and the page name from the hosting activity's intent.
 */
package wallpaper.detail.preview

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.wallpaper.Wallpaper

/** One preview page per wallpaper of the detail screen. */
class WallpaperPagerAdapter(private val screen: FragmentActivity) : FragmentStateAdapter(screen) {
    /**
     * Changes reach the pager only after a notify call on this adapter.
     */
    val items = mutableListOf<Wallpaper>()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = WallpaperDetailPreviewFragment().apply {
        arguments = bundleOf(
            "extra_preview_wallpaper" to items[position],
            "page_name" to screen.intent.getStringExtra("page_name"),
        )
    }
}
