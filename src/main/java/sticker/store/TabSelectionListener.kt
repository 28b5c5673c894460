package sticker.store

import xh.ThemeDownloadTask

/**
 * Receives the ThemeDownloadTask that was chosen.
 */
interface TabSelectionListener {
    fun onItemChosen(item: ThemeDownloadTask)
}
