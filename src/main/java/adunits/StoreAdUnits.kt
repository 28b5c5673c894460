package adunits

import android.app.Activity
import si.StickerListNativeAd
import si.UnlockInterstitialAd

/** What the store preloads for its pages: the page interstitial and the list natives. */
object PageAds {
    object Main {
        fun preload(activity: Activity) = UnlockInterstitialAd.load(activity)
    }
}

object ListAds {
    object Main {
        fun preload(activity: Activity) = StickerListNativeAd.load(activity)
    }
}
