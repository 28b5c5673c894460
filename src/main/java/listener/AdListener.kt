package listener

/** Callbacks of an ad slot, keyed by the slot's oid. [rewarded] turns true when a rewarded ad paid out. */
open class AdListener {
    @JvmField var rewarded = false

    open fun onAdLoaded(oid: String) {}
    open fun onAdFailed(oid: String, errorMsg: String) {}
    open fun onAdOpened(oid: String) { rewarded = false }
    open fun onAdRewarded(oid: String) { rewarded = true }
    open fun onAdClosed(oid: String) {}
}
