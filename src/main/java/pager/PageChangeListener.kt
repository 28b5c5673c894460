package pager

/** Page callbacks of a [com.bralerix.ui.banner.BannerView]. */
interface PageChangeListener {
    fun onPageScrollStart()
    fun onPageScrollEnd()
    fun onPageSelected(position: Int)
}
