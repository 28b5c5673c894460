/*
 * Passes AdMob's initialization-complete callback on to AdManager.onAdMobReady, without using the
 * status it reports.
 */
package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** AdMob start-up callback of AdManager. */
object MobileAdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) = AdManager.onAdMobReady()
}
