package com.bralerix.modularization

import androidx.fragment.app.Fragment
import coolfont.CategoryCoolFontFragment
import sound.CategorySoundFragment

/** The cool-font module: makes its store page. */
class CoolFont private constructor() {
    fun getBaseCategoryFragment(): Fragment = CategoryCoolFontFragment()

    companion object {
        private val instance = CoolFont()
        @JvmStatic fun getInstance() = instance
    }
}

/** The sound module: makes its store page. */
class Sound private constructor() {
    fun getBaseCategoryFragment(): Fragment = CategorySoundFragment()

    companion object {
        private val instance = Sound()
        @JvmStatic fun getInstance() = instance
    }
}
