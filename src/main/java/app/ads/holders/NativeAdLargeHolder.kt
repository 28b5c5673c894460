/*
 * Maps the views of a NativeAdLargeBinding onto NativeAdViewHolder, reading each view from the
 * binding once so every getter returns that same instance. It exposes title, body, call-to-action
 * and icon, and returns null for the media view. It does nothing in its four lifecycle hooks.
 */
package app.ads.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.NativeAdLargeBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import nativead.NativeAdViewHolder

class NativeAdLargeHolder(binding: NativeAdLargeBinding) : NativeAdViewHolder {

    private val root: NativeAdView = binding.root
    private val adContainer: NativeAdView = binding.adView

    private val titleView: AppCompatTextView = binding.titleTV
    private val bodyView: AppCompatTextView = binding.bodyTV
    /**
     * Here the call-to-action is a plain AppCompatTextView rather than a button, and it is
     * returned through the TextView-typed getCtaView.
     */
    private val ctaView: AppCompatTextView = binding.ctaTV
    private val iconView: AppCompatImageView = binding.iconIV

    override fun onBind() {
    }

    override fun onReset() {
    }

    override fun onRecycle() {
    }

    override fun onDetach() {
    }

    override fun getRoot(): View = root

    override fun getNativeAdView(): NativeAdView = adContainer

    override fun getTitleView(): TextView = titleView
    override fun getBodyView(): TextView = bodyView
    override fun getCtaView(): TextView = ctaView
    override fun getIconView(): ImageView = iconView

    // This layout has no media view.
    override fun getMediaView(): MediaView? = null
}
