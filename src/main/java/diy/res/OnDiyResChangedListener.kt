package diy.res

/** The host of the DIY resource pages hears when a page's list stops or scrolls on. */
interface OnDiyResChangedListener {
    fun onScrollStopped()
    fun onScrollUp()
}
