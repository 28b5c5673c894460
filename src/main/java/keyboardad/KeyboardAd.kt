package keyboardad

import ads.ToggleUnlockedAction

/** Interstitial shown when the keyboard is opened from the sticker preview. */
object KeyboardAd : ToggleUnlockedAction("sticker_preview_kb_i")
