/*
 * Declares the views an ad binder fills for one native ad layout, with show, hide, resume and
 * destroy hooks.
 */
package app.ads.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/** The views of an AdMob native layout. */
interface NativeAdViewHolder {
    fun onShow()
    fun onHide()
    fun onResume()
    fun onDestroy()
    fun getRoot(): View
    fun getAdView(): NativeAdView
    fun getTitleView(): TextView
    fun getBodyView(): TextView
    fun getCallToActionView(): TextView
    fun getIconView(): ImageView
    /**
     * Nullable because some layouts have no media view, so callers check before binding media.
     */
    fun getMediaView(): MediaView?
}
