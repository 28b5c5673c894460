package actions

/** An action put in a queue; its runner runs it when its turn comes. */
class QueuedAction(@JvmField val body: Runnable) {
    object Runner {
        @JvmStatic
        fun execute(action: QueuedAction) = action.body.run()
    }
}
