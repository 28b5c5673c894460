/*
 * Holds the parts of a finished custom theme: the theme model, three bitmaps, unlock data, a
 * tracking spec, a button thumbnail URL and per-part locks.
 */
package com.quaberia.diy.theme.complete.model

import android.graphics.Bitmap
import com.quaberia.diy.theme.create.model.DiyThemeLockGroup
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.track.TrackSpec

class DiyCompleteTheme {
    var theme: CustomTheme2? = null
    var defaultImageBitmap: Bitmap? = null
    var imageBitmap: Bitmap? = null
    var hasCustomBackground: Boolean = false
    var adjustImageBitmap: Bitmap? = null
    var unlockedTypes: String = ""
    var track: TrackSpec? = null
    var buttonThumbUrl: String = ""
    var lockGroup: DiyThemeLockGroup = DiyThemeLockGroup()

    /**
     * Returns null when no adjusted bitmap is set; otherwise passes its full bounds to
     * Bitmap.createBitmap, as createImageBitmap does for imageBitmap.
     */
    fun createAdjustImageBitmap(): Bitmap? {
        val bitmap = adjustImageBitmap ?: return null
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
    }

    fun createImageBitmap(): Bitmap? {
        val bitmap = imageBitmap ?: return null
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
    }
}
