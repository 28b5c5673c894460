package listener

import com.bralerix.ui.PartnerWebPageActivity

/** The partner page's exit prompt: leave closes the page, staying lets the reward countdown go on. */
class ExitListener(private val activity: PartnerWebPageActivity) {
    fun onExit() = activity.finish()

    fun onContinue() {
        if (!activity.isFinishing) activity.appluckManager.setStopped(false)
    }
}
