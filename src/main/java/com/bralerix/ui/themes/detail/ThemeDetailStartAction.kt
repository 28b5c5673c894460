package com.bralerix.ui.themes.detail

/**
 * Implements Function0 so it can be passed wherever a no-argument callback is expected.
 */
class ThemeDetailStartAction(val activity: ThemeDetailActivity) : Function0<Unit> {
    /**
     * Passes the activity's intent, if any, to its intent parser.
     */
    override fun invoke() {
        activity.intent?.let {
            activity.getIntentParser().parse(it, activity.getParseTarget())
        }
    }
}
