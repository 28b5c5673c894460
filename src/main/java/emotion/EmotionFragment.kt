package emotion

import android.view.View
import sticker.store.BaseLazyFragment

/** The store's text-face page. */
class EmotionFragment : BaseLazyFragment() {
    override fun initViewState() {}

    override fun setupView(rootView: View) {}
}
