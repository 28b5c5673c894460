package theme

import android.graphics.drawable.Drawable

/**
 * A keyboard theme the app can preview and apply. A theme fetched from the content server is
 * also its own download task: [state] and [progress] follow the download.
 */
abstract class ThemeDownloadTask(val name: String, @JvmField val packageName: String) {
    @Volatile var state = STATE_DONE
    @Volatile var progress = 0

    /** The theme's picture for [key] ([KEY_PREVIEW], [KEY_BACKGROUND]), or null when it has none. */
    abstract fun getDrawable(key: String): Drawable?

    open fun getIcon(): Drawable? = getDrawable(KEY_PREVIEW)

    fun loadDrawable(key: String): Drawable? = getDrawable(key)

    companion object {
        const val KEY_PREVIEW = "keyboard_preview"
        /** The picture behind the board's keys; a theme that has only one picture gives that. */
        const val KEY_BACKGROUND = "keyboard_background"
        const val STATE_WAITING = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_DONE = 2
        const val STATE_FAILED = 3
    }
}
