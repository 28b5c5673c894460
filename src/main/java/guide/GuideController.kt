package guide

import android.view.View

/** A guide shown over a container; once it is closed the container is laid out again when [needRefresh]. */
class GuideController(@JvmField val guideView: View, @JvmField val containerView: View) {
    @JvmField
    var needRefresh = false

    fun refresh() {
        needRefresh = false
        containerView.requestLayout()
    }
}
