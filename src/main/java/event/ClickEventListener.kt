package event

import android.os.SystemClock
import android.view.View

/** A click listener that drops clicks arriving within 500 ms of the last one. */
class ClickEventListener(private val handler: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500L) return
        lastClick = now
        handler(v)
    }
}
