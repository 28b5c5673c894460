package adapter

import ads.AdDisplayer
import ads.UnlockAction

/** The screen behind the unlock dialog: the dialog title, its reward and native ads, and what unlock and apply do there. */
interface UnlockHost {
    fun requestUnlock()
    fun applyItem()
    fun trackAction(action: String?)
    val nativeAd: AdDisplayer
    /**
     * The listener receives the retry, progress and dismiss actions.
     */
    fun setCallback(listener: AdActionListener?)
    val rewardAd: UnlockAction
    val unlockTitle: String
}
