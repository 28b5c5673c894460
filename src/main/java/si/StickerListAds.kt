package si

import ads.AdDisplayer
import ads.InterstitialAction
import ads.UnlockAction

/** Slots the sticker list preloads for the packs it opens: unlock reward and interstitial, apply interstitial and native. */
object UnlockRewardAd : UnlockAction("sticker_unlock_rw")

object UnlockInterstitialAd : InterstitialAction("sticker_unlock_i")

object ApplyInterstitialAd : InterstitialAction("sticker_apply_i")

object ApplyNativeAd : AdDisplayer("sticker_apply_na")
