package keyboardad

import ads.InterstitialAction

/** Interstitial shown when the keyboard is opened from the sticker preview. */
object KeyboardAd : InterstitialAction("sticker_preview_kb_i")
