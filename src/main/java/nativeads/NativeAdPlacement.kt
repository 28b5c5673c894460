/*
 * The private constructor leaves the companion's instance as the only object of this class.
 */
package nativeads

import ads.AdDisplayer

/** Sticker detail: native slot. */
class NativeAdPlacement private constructor() : AdDisplayer("sticker_detail_na") {
    companion object { @JvmStatic val instance = NativeAdPlacement() }
}
