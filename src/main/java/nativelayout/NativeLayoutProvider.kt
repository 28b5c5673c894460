package nativelayout

/** A MAX native ad layout: its layout id and media container id (-1: none), with lifecycle hooks. */
interface NativeLayoutProvider {
    fun getLayoutId(): Int
    fun getMediaViewId(): Int
    fun onPrepare()
    fun onHeaderBind()
    fun onAdLayoutBind()
    fun onRefresh()
    fun onDismiss()
    fun onRelease()
}
