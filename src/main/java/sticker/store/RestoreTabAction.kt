/*
 * Moves the home pager back to the tab index stored in HomeFragment.
 */
package sticker.store

class RestoreTabAction(val homeFragment: HomeFragment) {

    fun restoreState() {
        homeFragment.viewPager?.currentItem = homeFragment.tabIndex
    }

}
