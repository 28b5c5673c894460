package adslots

import ads.AdDisplayer

/** Native slot of the customize+ store, preloaded when the tab resumes. */
object StoreAdSlot : AdDisplayer("sticker_store_na") {
    fun preload(activity: android.app.Activity) = load(activity)
}
