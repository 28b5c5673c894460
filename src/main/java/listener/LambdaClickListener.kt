package listener

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second click within 500 ms. */
class LambdaClickListener(private val block: () -> Unit) : View.OnClickListener {
    private var last = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - last < 500L) return
        last = now
        block()
    }
}
