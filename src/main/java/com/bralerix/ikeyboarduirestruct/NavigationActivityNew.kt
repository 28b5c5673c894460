package com.bralerix.ikeyboarduirestruct

import androidx.appcompat.app.AppCompatActivity

/** A host screen with a bottom tab bar that a page asks to refresh its tab state. */
abstract class NavigationActivityNew : AppCompatActivity() {
    abstract fun updateTabState(selected: Boolean)
}
