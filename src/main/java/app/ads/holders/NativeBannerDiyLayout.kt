/*
 * Gives a NativeLayoutProvider the max_native_banner_diy_theme layout and no media view id. All
 * six of its lifecycle callbacks are empty.
 */
package app.ads.holders

import android.view.View
import androidx.annotation.IdRes
import com.ikeyboard.theme.black.pink.simple.R
import nativelayout.NativeLayoutProvider

class NativeBannerDiyLayout : NativeLayoutProvider {
    override fun getLayoutId() = R.layout.max_native_banner_diy_theme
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
