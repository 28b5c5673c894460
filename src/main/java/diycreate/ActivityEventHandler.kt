/*
 * Maps each event code of DiyThemeViewModel to one call on CreateThemeActivity. It is a plain
 * (Int) -> Unit, so it can stand wherever such a function is taken. Codes not listed here are
 * ignored.
 */
package diycreate

import com.quaberia.diy.theme.create.CreateThemeActivity
import diy.DiyThemeViewModel

/** Carries out the DIY view model's events on the create screen. */
class ActivityEventHandler(private val activity: CreateThemeActivity) : (Int) -> Unit {
    override fun invoke(event: Int) {
        when (event) {
            DiyThemeViewModel.EVENT_READY -> activity.onReady()
            DiyThemeViewModel.EVENT_SHOW_PREVIEW -> activity.showPreview()
            DiyThemeViewModel.EVENT_HIDE_PREVIEW -> activity.hidePreviewIfVisible()
            DiyThemeViewModel.EVENT_ACTION_COMPLETE -> activity.onActionComplete()
        }
    }
}
