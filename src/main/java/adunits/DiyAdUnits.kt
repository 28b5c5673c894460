package adunits

import ads.AdDisplayer

/** Native slot of the DIY finish page. */
object DiyFinishNativeAd : AdDisplayer("diy_finish_na")

/** Native slot of the text-art preview sheet. */
object ContentAd {
    object Placement { @JvmStatic val instance = AdDisplayer("britenix_preview_na") }
}
