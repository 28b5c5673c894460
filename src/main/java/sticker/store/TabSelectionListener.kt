package sticker.store

import theme.ThemeDownloadTask

/**
 * Receives the ThemeDownloadTask that was chosen.
 */
interface TabSelectionListener {
    fun onItemChosen(item: ThemeDownloadTask)
}
