/*
 * Turns one configured ad unit into a loaded AdItem. AdMob units load only as native ads, and
 * every other source goes through AppLovin MAX as an interstitial, rewarded, native, MREC or
 * banner ad. Each branch reports through done, with the item or the SDK's error text. The private
 * item classes wrap the SDK objects: the fullscreen one relays MAX callbacks to the Events given
 * at present, and the native ones draw into a container with a layout chosen by the oid they are
 * shown under.
 */
package adcore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.AdItem
import ads.applovin.AppLovinBannerAd
import app.ads.listeners.AbstractAdViewListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.ikeyboard.theme.black.pink.simple.R
import com.kk.adpack.config.AdFormat
import com.kk.adpack.config.AdUnit
import views.AdViewFactoryRegistry

/** Loads one ad unit through its network's SDK; [done] gets the ad or an error text. */
object AdLoaders {
    fun load(activity: Activity, oid: String, unit: AdUnit, done: (AdItem?, String?) -> Unit) {
        // The source matches without regard to case, so "AdMob" also counts.
        val admob = unit.source.equals("admob", true)
        when {
            admob && unit.format == AdFormat.NATIVE -> AdLoader.Builder(activity, unit.value)
                .forNativeAd { done(AdMobNativeItem(oid, unit, it), null) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) = done(null, error.message)
                }).build().loadAd(AdRequest.Builder().build())
            // Any other AdMob format fails at once, without a request.
            admob -> done(null, "unsupported admob format ${unit.format}")
            unit.format == AdFormat.INTERSTITIAL || unit.format == AdFormat.REWARDED -> {
                val ad = if (unit.format == AdFormat.REWARDED) MaxRewardedAd.getInstance(unit.value, activity)
                else MaxInterstitialAd(unit.value, activity)
                val item = MaxFullscreenItem(oid, unit, ad, activity)
                // The item itself becomes the SDK listener, so load callbacks reach done and later
                // display callbacks reach the Events handed to present.
                ad.setListener(item.relay(done))
                ad.loadAd()
            }
            unit.format == AdFormat.NATIVE -> {
                val loader = MaxNativeAdLoader(unit.value, activity)
                loader.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) = done(MaxNativeItem(oid, unit, loader, maxAd), null)
                    override fun onNativeAdLoadFailed(adUnitId: String, maxError: MaxError) = done(null, maxError.message)
                })
                loader.loadAd()
            }
            else -> {
                val view = MaxAdView(unit.value, if (unit.format == AdFormat.MREC) MaxAdFormat.MREC else MaxAdFormat.BANNER, activity)
                view.setListener(object : AbstractAdViewListener() {
                    // Auto refresh stops once the banner has loaded, so the view keeps the ad that
                    // was reported as loaded.
                    override fun onAdLoaded(maxAd: MaxAd) { view.stopAutoRefresh(); done(AppLovinBannerAd(view, oid, unit), null) }
                    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) = done(null, maxError.message)
                })
                view.loadAd()
            }
        }
    }
}

/**
 * Empties the slot and unhooks the child from any earlier parent, since addView rejects a view
 * that already has one. The slot is made visible again because AdDisplayer hides it while it is
 * empty.
 */
private fun ViewGroup.showOnly(child: View) {
    removeAllViews()
    (child.parent as? ViewGroup)?.removeView(child)
    addView(child)
    visibility = View.VISIBLE
}

private class MaxFullscreenItem(oid: String, unit: AdUnit, val ad: MaxInterstitialAd, val host: Activity) : AdItem(oid, unit) {
    private var events: Events? = null
    private var loaded: ((AdItem?, String?) -> Unit)? = null

    fun relay(done: (AdItem?, String?) -> Unit): MaxAdListener {
        loaded = done
        return object : MaxRewardedAdListener {
            /**
             * loaded is cleared after the first answer, so done hears of the load only once.
             */
            override fun onAdLoaded(maxAd: MaxAd) { loaded?.invoke(this@MaxFullscreenItem, null); loaded = null }
            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) { loaded?.invoke(null, maxError.message); loaded = null }
            override fun onAdDisplayed(maxAd: MaxAd) { events?.onOpened() }
            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) { events?.onFailed(); events = null }
            override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) { events?.onRewarded() }
            /**
             * events is cleared after hide or a display failure, so a later callback cannot reach
             * the listener of an ad already finished.
             */
            override fun onAdHidden(maxAd: MaxAd) { events?.onClosed(); events = null }
            override fun onAdClicked(maxAd: MaxAd) {}
            override fun onRewardedVideoStarted(maxAd: MaxAd) {}
            override fun onRewardedVideoCompleted(maxAd: MaxAd) {}
        }
    }

    override fun present(activity: Activity, events: Events): Boolean {
        // An ad loaded for a screen that has closed can't show: it is loaded anew on the screen that asks.
        if (host.isFinishing || host.isDestroyed) {
            destroy()
            AdLoaders.load(activity, oid, adUnit) { item, _ ->
                val closed = activity.isFinishing || activity.isDestroyed
                // The reload fails through onFailed when no ad comes, when the asking screen has
                // closed in the meantime, or when the new ad cannot present. A loaded ad that is
                // not used is destroyed.
                if (item == null || closed || !item.present(activity, events)) { item?.destroy(); events.onFailed() }
            }
            // true means the attempt is under way; its outcome arrives later through events.
            return true
        }
        // An ad that MAX does not report ready is not shown, and events stay unset.
        if (!ad.isReady()) return false
        this.events = events
        ad.showAd()
        return true
    }

    override fun destroy() = ad.destroy()
}

private class MaxNativeItem(oid: String, unit: AdUnit, val loader: MaxNativeAdLoader, val ad: MaxAd) : AdItem(oid, unit) {
    override fun bindTo(parent: ViewGroup) {
        // The layout follows shownOid, the slot set by setDelegateOid, so one loaded ad renders in
        // the layout of whichever slot took it.
        val layout = AdViewFactoryRegistry.factoryFor(shownOid).create()
        layout.onPrepare()
        val binder = MaxNativeAdViewBinder.Builder(layout.getLayoutId()).setTitleTextViewId(R.id.maxTitle)
            .setBodyTextViewId(R.id.maxBody).setCallToActionButtonId(R.id.maxCta)
            .setMediaContentViewGroupId(layout.getMediaViewId()).build()
        val view = MaxNativeAdView(binder, parent.context)
        // The loader fills the title, body, call-to-action and media views bound above with the
        // loaded ad's assets.
        loader.render(view, ad)
        parent.showOnly(view)
    }

    override fun destroy() = loader.destroy(ad)
}

private class AdMobNativeItem(oid: String, unit: AdUnit, val ad: NativeAd) : AdItem(oid, unit) {
    override fun bindTo(parent: ViewGroup) {
        // The renderer is picked by shownOid, as in the MAX native item. The text assets are
        // copied in, and the asset views are registered with the AdMob ad view before setNativeAd.
        val holder = AdViewFactoryRegistry.rendererFor(shownOid).create(parent)
        holder.getTitleView().text = ad.headline
        holder.getBodyView().text = ad.body
        holder.getCallToActionView().text = ad.callToAction
        holder.getAdView().apply {
            headlineView = holder.getTitleView(); bodyView = holder.getBodyView()
            callToActionView = holder.getCallToActionView(); iconView = holder.getIconView(); mediaView = holder.getMediaView()
            setNativeAd(ad)
        }
        parent.showOnly(holder.getRoot())
        // onShow runs only after the ad view is in the slot.
        holder.onShow()
    }

    override fun destroy() = ad.destroy()
}
