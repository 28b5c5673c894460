package diycreate

/** The create screen's answers to the DIY view model's events (see ActivityEventHandler). */
interface DiyCreateCallbacks {
    fun onActionComplete()
    fun onReady()
    fun onExitRequest()
    fun hidePreviewIfVisible()
}
