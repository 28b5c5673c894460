package delayed

/** A task posted with a delay; invoke runs it unless it was cancelled meanwhile. */
class DelayedTask(private val task: Runnable) {
    @JvmField var cancelled = false

    companion object {
        @JvmStatic
        fun invoke(t: DelayedTask) {
            if (!t.cancelled) t.task.run()
        }
    }
}
