/*
 * Provides a NativeLayoutProvider with the max_native5 layout resource and the mediaView id
 * returned as its media view. All six lifecycle callbacks are left empty.
 */
package app.ads.holders

import androidx.annotation.IdRes
import com.ikeyboard.theme.black.pink.simple.R
import nativelayout.NativeLayoutProvider

class NativeLayout5 : NativeLayoutProvider {
    override fun getLayoutId() = R.layout.max_native5
    override fun getMediaViewId() = R.id.mediaView
    override fun onPrepare() { }
    @IdRes
    override fun onHeaderBind() { }
    @IdRes
    override fun onAdLayoutBind() { }
    override fun onRefresh() { }
    override fun onDismiss() { }
    override fun onRelease() { }
}
