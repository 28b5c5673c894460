package common

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second tap within [INTERVAL] ms. */
object ViewClickHelper {
    private const val INTERVAL = 500L

    fun bindClick(view: View, block: View.OnClickListener) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= INTERVAL) {
                last = now
                block.onClick(it)
            }
        }
    }
}
