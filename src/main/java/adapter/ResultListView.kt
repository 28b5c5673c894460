package adapter

import ads.AdDisplayer
import ads.UnlockAction

interface ResultListView {
    fun hideAll()
    fun showLoading()
    fun showError(errorMessage: String?)
    val dataSource: AdDisplayer
    /**
     * The listener receives the retry, progress and dismiss actions.
     */
    fun setCallback(listener: AdActionListener?)
    val adManager: UnlockAction
    val query: String
}
