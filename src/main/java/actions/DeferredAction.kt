package actions

/** An action whose body runs later, when its runner executes it. */
class DeferredAction(@JvmField val body: Runnable) {
    object Runner {
        @JvmStatic
        fun execute(action: DeferredAction) = action.body.run()
    }
}
