package adbase

/** The listener form whose load failure is named onAdLoadFailed. */
open class AdListener : listener.AdListener() {
    override fun onAdFailed(oid: String, errorMsg: String) = onAdLoadFailed(oid, errorMsg)
    open fun onAdLoadFailed(oid: String, errorMsg: String) {}
}
