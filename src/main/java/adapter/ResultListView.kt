package adapter

import ads.AdDisplayer
import ads.UnlockAction

interface ResultListView {
    fun hideAll()
    fun showLoading()
    fun showError(errorMessage: String)
    fun getDataSource(): AdDisplayer
    /**
     * The listener receives the retry, progress and dismiss actions.
     */
    fun setCallback(listener: AdActionListener)
    fun getAdManager(): UnlockAction
    fun getQuery(): String
}
