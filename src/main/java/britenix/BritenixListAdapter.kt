package britenix

import android.widget.PopupWindow

/**
 * The keyboard's text-art list popup: [dismiss] closes the one open; [BritenixListener] holds what
 * the list reports a chosen item to (the main screen clears it at start with update(null)).
 */
class BritenixListAdapter private constructor() {
    var popup: PopupWindow? = null

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    object BritenixListener {
        var target: Any? = null
            private set

        @JvmStatic
        fun update(target: Any?) {
            this.target = target
        }
    }

    companion object {
        private val instance = BritenixListAdapter()

        @JvmStatic
        fun getInstance() = instance
    }
}
