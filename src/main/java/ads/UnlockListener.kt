package ads

import listener.AdListener

/**
 * Listener form of the wallpaper detail: onOpened runs when the ad closed (the unlock is settled),
 * onClosed when an ad finished loading, onFailed when it failed to load.
 */
open class UnlockListener : AdListener() {
    override fun onAdClosed(oid: String) = onOpened(oid)
    override fun onAdLoaded(oid: String) = onClosed(oid)
    override fun onAdFailed(oid: String, errorMsg: String) = onFailed(oid, errorMsg)
    open fun onOpened(oid: String) {}
    open fun onClosed(oid: String) {}
    open fun onFailed(oid: String, errorMsg: String) {}
}

/** Listener form of the unlock dialogs: onStart when loaded, onSuccess when closed, onFailed on a load failure. */
open class DownloadListenerAdapter : AdListener() {
    override fun onAdLoaded(oid: String) = onStart(oid)
    override fun onAdClosed(oid: String) = onSuccess(oid)
    override fun onAdFailed(oid: String, errorMsg: String) = onFailed(oid, errorMsg)
    open fun onStart(oid: String) {}
    open fun onSuccess(oid: String) {}
    open fun onFailed(oid: String, errorMsg: String) {}
}
