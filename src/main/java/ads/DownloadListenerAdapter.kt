package ads

import listener.AdListener

/** Listener form of the unlock dialogs: onStart when loaded, onSuccess when closed, onFailed on a load failure. */
open class DownloadListenerAdapter : AdListener() {
    override fun onAdLoaded(oid: String) = onStart(oid)
    override fun onAdClosed(oid: String) = onSuccess(oid)
    override fun onAdFailed(oid: String, errorMsg: String) = onFailed(oid, errorMsg)
    open fun onStart(oid: String) {}
    open fun onSuccess(oid: String) {}
    open fun onFailed(oid: String, errorMsg: String) {}
}
