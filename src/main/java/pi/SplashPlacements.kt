package pi

import ads.AdDisplayer
import ads.UnlockAction

/** Slots the splash loads for the main screen, and the theme unlock's rewarded slot. */
object FirstPreloadPlacement {
    @JvmField val placement: AdDisplayer = placements.FirstPreloadPlacement
}

object SecondPreloadPlacement {
    @JvmField val placement: UnlockAction = placements.AdProvider
}

object TrackParams {
    @JvmStatic val instance: UnlockAction get() = placements.TrackParams.Keys
}
