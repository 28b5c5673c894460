/*
 * Groups five Lock values, one each for background, button, font, effect and sound, all starting
 * as Lock(0), with value equality written out by hand.
 */
package com.quaberia.diy.theme.create.model

import com.bralerix.data.model.wallpaper.Lock

class DiyThemeLockGroup {
    var bgLock = Lock(0)
    var buttonLock = Lock(0)
    var fontLock = Lock(0)
    var effectLock = Lock(0)
    var soundLock = Lock(0)

    /**
     * Two groups are equal only when each of the five locks matches under Lock's own equals; the
     * identity check returns early.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiyThemeLockGroup) return false

        if (bgLock != other.bgLock) return false
        if (buttonLock != other.buttonLock) return false
        if (fontLock != other.fontLock) return false
        if (effectLock != other.effectLock) return false
        if (soundLock != other.soundLock) return false

        return true
    }

    /**
     * Folds the five lock hashes in field order with multiplier 31, so groups that are equal get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = bgLock.hashCode()
        result = 31 * result + buttonLock.hashCode()
        result = 31 * result + fontLock.hashCode()
        result = 31 * result + effectLock.hashCode()
        result = 31 * result + soundLock.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiyThemeLockGroup(bgLock=$bgLock, buttonLock=$buttonLock, fontLock=$fontLock, effectLock=$effectLock, soundLock=$soundLock)"
    }
}
