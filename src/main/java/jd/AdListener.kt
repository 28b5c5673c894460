package jd

/** Slot callbacks with the click, impression, error and shown events (errors come from onAdFailed). */
open class AdListener : listener.AdListener() {
    open fun onAdClicked(oid: String) {}
    open fun onAdImpression(oid: String) {}
    open fun onAdError(oid: String, error: String?) {}
    open fun onAdShown(oid: String) {}
    override fun onAdFailed(oid: String, errorMsg: String) = onAdError(oid, errorMsg)
}
