package viewext

import android.os.SystemClock
import android.view.View

/** A click listener that drops taps coming within 500 ms of the last one it took. */
fun View.ensureNotFastClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(it)
        }
    }
}
