/*
 * Gives a NativeLayoutProvider the max_native_banner3 layout together with no media view id. Every
 * one of its six lifecycle callbacks is empty.
 */
package app.ads.holders

import android.view.View
import androidx.annotation.IdRes
import com.ikeyboard.theme.black.pink.simple.R
import nativelayout.NativeLayoutProvider

class NativeBannerLayout3 : NativeLayoutProvider {
    override fun getLayoutId() = R.layout.max_native_banner3
    // This layout has no media view.
    @IdRes
    override fun getMediaViewId() = View.NO_ID
    override fun onPrepare() { }
    @IdRes
    override fun onHeaderBind() { }
    @IdRes
    override fun onAdLayoutBind() { }
    override fun onRefresh() { }
    override fun onDismiss() { }
    override fun onRelease() { }
}
