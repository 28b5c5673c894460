/*
 * Stores the tab's position in HomeFragment, moves the pager there and refreshes tab state.
 * FOR_YOU scrolls smoothly and other tabs jump.
 */
package sticker.store

class SelectTabAction(val homeFragment: HomeFragment, val tabType: HomeFragment.TabType) {

    fun selectTab() {
        homeFragment.tabPages?.let {
            // indexOf gives -1 when the type is not among the tabs.
            homeFragment.tabIndex = it.tabs.indexOf(tabType)
            when(tabType) {
                HomeFragment.TabType.FOR_YOU -> {
                    homeFragment.viewPager?.setCurrentItem(homeFragment.tabIndex, true)
                }
                else -> {
                    homeFragment.viewPager?.currentItem = homeFragment.tabIndex
                }
            }
            homeFragment.refreshTabState()
        }
    }
}
