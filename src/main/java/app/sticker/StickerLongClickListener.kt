package app.sticker

import android.view.View

/** A long press on a sticker goes to the adapter's listener. */
class StickerLongClickListener(private val adapter: StickerAdapter, private val url: String?, private val position: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.listener.onStickerLongClick(url, position)
        return true
    }
}
