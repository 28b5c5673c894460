/*
 * Describes one unlockable element by type code and image URL, plus mutable state flags.
 */
package com.quaberia.diy.theme.complete.model

import android.net.Uri
import com.kika.kikaguide.moduleBussiness.sound.model.Sound

data class DiyUnlockItem(
    val type: Int,
    val imgUrl: String,
) {
    /**
     * These body properties are left out of the data-class equals, hashCode and copy, which use
     * only type and imgUrl.
     */
    var localImageUri: Uri? = null
    var sound: Sound? = null
    var hasUnlocked: Boolean = false
    var hasCustomBackground: Boolean = false
    var hasLoading = false
    var enabledUnlock: Boolean = true
}
