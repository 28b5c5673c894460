package page

/** A pager page told that it is on screen again. */
interface PageShownListener {
    fun onPageShown()
}
