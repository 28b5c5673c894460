package callbacks

/** A callback held until it is invoked once; later invokes do nothing. */
class PendingCallback(private val callback: () -> Unit) {
    private var done = false

    companion object {
        @JvmStatic
        fun invoke(c: PendingCallback) {
            if (c.done) return
            c.done = true
            c.callback()
        }
    }
}
