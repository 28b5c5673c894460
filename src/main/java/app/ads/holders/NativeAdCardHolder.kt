/*
 * Exposes the views of a NativeAdCardBinding through NativeAdViewHolder, so code holding only the
 * interface can fill title, body, icon, call-to-action and media without knowing this layout. Each
 * view is read from the binding once at construction and kept in a private field, so every getter
 * returns that same instance. The four lifecycle hooks do nothing.
 */
package app.ads.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.ui.binding.NativeAdCardBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import nativead.NativeAdViewHolder

class NativeAdCardHolder(binding: NativeAdCardBinding) : NativeAdViewHolder {

    /**
     * The root is the outer CardView, which getRoot returns separately from the NativeAdView that
     * getNativeAdView hands out.
     */
    private val root: CardView = binding.root
    private val adContainer: NativeAdView = binding.container
    private val mediaView: MediaView = binding.mediaView
    private val titleView: AppCompatTextView = binding.adTitle
    private val bodyView: AppCompatTextView = binding.adDesc
    private val ctaButton: AppCompatButton = binding.adButton
    private val iconView: AppCompatImageView = binding.adIcon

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
    /**
     * AppCompatButton is a TextView subclass, so the button satisfies the TextView return type.
     */
    override fun getCtaView(): TextView = ctaButton
    override fun getIconView(): ImageView = iconView
    override fun getMediaView(): MediaView = mediaView
}
