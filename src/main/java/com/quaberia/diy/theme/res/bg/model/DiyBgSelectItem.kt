/*
 * Carries a chosen background's Uri, download URL, lock and preview flag; hasCustomBackground is
 * kept outside equality.
 */
package com.quaberia.diy.theme.res.bg.model

import android.net.Uri
import com.bralerix.data.model.wallpaper.Lock

data class DiyBgSelectItem(
    val uri: Uri?,
    val downloadUrl: String,
    val lock: Lock,
    val hasPreview: Boolean,
) {
    var hasCustomBackground: Boolean = false
}
