/*
 * Maps each lifecycle call of the base holder onto a renamed method: show binds, hide detaches,
 * resume resets and destroy recycles. The ad view and the call-to-action view come from the two
 * getters.
 */
package nativead

import com.google.android.gms.ads.nativead.NativeAdView
import android.widget.TextView

/** The same holder role under its other member names. */
interface NativeAdViewHolder : app.ads.nativead.NativeAdViewHolder {
    fun onBind()
    fun onReset()
    fun onRecycle()
    fun onDetach()
    fun getNativeAdView(): NativeAdView
    fun getCtaView(): TextView
    override fun onShow() = onBind()
    override fun onHide() = onDetach()
    override fun onResume() = onReset()
    override fun onDestroy() = onRecycle()
    override fun getAdView() = getNativeAdView()
    override fun getCallToActionView() = getCtaView()
}
