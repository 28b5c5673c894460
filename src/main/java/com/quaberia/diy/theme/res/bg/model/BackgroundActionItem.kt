/*
 * List item telling which background source action it stands for, gallery or camera.
 */
package com.quaberia.diy.theme.res.bg.model

import com.bralerix.data.model.Item

data class BackgroundActionItem(val type: Int) : Item {
    companion object {
        const val TYPE_GALLERY = 0
        const val TYPE_CAMERA = 1
    }
}
