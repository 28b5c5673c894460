package addisplay

import ads.AdDisplayer

object AdDisplayFactory {
    /** The native slot of the keyboard-setup sheet. */
    @JvmField val defaultDisplayer = AdDisplayer("setup_na")
}
