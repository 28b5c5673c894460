/*
 * Callback through which a chosen ThemeDownloadTask item is handed to its implementer.
 */
package sticker.store

import theme.ThemeDownloadTask

interface ThemeChoiceListener {
    fun onItemChosen(item: ThemeDownloadTask)
}
