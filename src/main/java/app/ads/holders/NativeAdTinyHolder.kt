/*
 * Serves a NativeAdTinyBinding layout through NativeAdViewHolder without a media view.
 * getMediaView yields null, while the other getters return views captured from the binding in the
 * constructor. getRoot and getAdView are backed by two separate NativeAdView fields, so the two
 * may be different views. The lifecycle methods are empty.
 */
package app.ads.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import app.ui.binding.NativeAdTinyBinding
import app.ads.nativead.NativeAdViewHolder

class NativeAdTinyHolder(binding: NativeAdTinyBinding) : NativeAdViewHolder {
    @JvmField val rootView: NativeAdView = binding.nativeAdView
    @JvmField val adView: NativeAdView = binding.secondaryAdView
    @JvmField val titleView: AppCompatTextView = binding.headlineView
    @JvmField val bodyView: AppCompatTextView = binding.bodyView
    /**
     * A text view, not a button, serves as the call-to-action, and it satisfies the TextView
     * return type directly.
     */
    @JvmField val ctaView: AppCompatTextView = binding.callToActionView
    @JvmField val iconView: AppCompatImageView = binding.iconView
    override fun onShow() {

    }

    override fun getAdView(): NativeAdView = adView

    override fun onHide() {

    }

    override fun onDestroy() {

    }

    override fun getBodyView(): TextView = bodyView

    override fun getIconView(): ImageView = iconView

    override fun onResume() {

    }

    override fun getMediaView(): MediaView? = null

    override fun getRoot(): View = rootView
    override fun getTitleView(): TextView = titleView

    override fun getCallToActionView(): TextView = ctaView
}
