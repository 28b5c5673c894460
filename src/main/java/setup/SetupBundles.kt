package setup

import android.os.Bundle

/** The extras bundle the keyboard setup screen is started with. */
object SetupBundles {
    @JvmStatic
    fun create(): Bundle = Bundle()
}
