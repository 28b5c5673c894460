package coolfont

import android.view.View
import sticker.store.BaseLazyFragment

/** The store's cool-font page; [pageSource] names where it was opened from for tracking. */
class CategoryCoolFontFragment : BaseLazyFragment() {
    var pageSource = "app_cool_font"

    override fun initViewState() {}

    override fun setupView(rootView: View) {}
}
