/*
 * Binds a NativeAdLargeBinding3 layout to the NativeAdViewHolder interface by keeping seven
 * binding views in public fields and handing them back from matching getters. The CardView serves
 * as root, the NativeAdView as the ad view and the AppCompatButton as the call-to-action. onShow,
 * onHide, onResume and onDestroy run no code.
 */
package app.ads.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import app.ui.binding.NativeAdLargeBinding3
import app.ads.nativead.NativeAdViewHolder

class NativeAdLarge3Holder(binding: NativeAdLargeBinding3) : NativeAdViewHolder {
    @JvmField val rootView: CardView = binding.cardView
    @JvmField val adView: NativeAdView = binding.nativeAdView
    @JvmField val mediaView: MediaView = binding.mediaView
    @JvmField val titleView: AppCompatTextView = binding.headlineView
    @JvmField val bodyView: AppCompatTextView = binding.bodyView
    @JvmField val ctaButton: AppCompatButton = binding.actionButton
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

    override fun getMediaView(): MediaView = mediaView

    override fun getRoot(): View = rootView

    override fun getTitleView(): TextView = titleView

    override fun getCallToActionView(): TextView = ctaButton

}
