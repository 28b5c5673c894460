package diycreate

/** The create screen's answers to the DIY view model's events (see ActivityEventHandler). */
interface BritenixListAdapter {
    fun onActionComplete()
    fun onReady()
    fun onExitRequest()
    fun hidePreviewIfVisible()
}
