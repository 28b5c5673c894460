package common

/** A posted step: runs [action]; [kind] names the step for the poster. */
class PostRunnable(private val action: Runnable, val kind: Int) : Runnable {
    override fun run() = action.run()
}
