package home

/** Brings the keyboard tab back to its first page of themes (the "more apps" entry of the main screen). */
class KeyboardHomeRefresher(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        fragment._binding?.tabLayout?.getTabAt(0)?.select()
    }
}
