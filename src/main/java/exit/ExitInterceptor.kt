package exit

import android.app.Activity
import ads.FullscreenPlacement

/** Leaving the sticker detail by its close button shows the exit interstitial the screen preloads. */
object ExitInterceptor {
    fun onExit(a: Activity) {
        FullscreenPlacement.instance.show(a)
    }
}
