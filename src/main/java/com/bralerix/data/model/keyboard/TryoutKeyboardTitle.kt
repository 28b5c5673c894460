package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Multiple

/** The try-out list's heading with the time it opened. */
class TryoutKeyboardTitle(val type: Int, val time: String) : Multiple

/** The try-out list's native ad row. */
object TryoutKeyboardAd : Multiple
