/*
 * Holds one child list fragment in pageFrame. It is created on the first view creation with an
 * empty category and type 1, and currentFragment finds it again later.
 */
package emotion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import britenix.BritenixListFragment
import com.ikeyboard.theme.black.pink.simple.R
import sticker.store.BaseLazyFragment

/** The store's text-face page: the text-art list of the kaomoji packs (type 1), as [currentFragment]. */
class EmotionFragment : BaseLazyFragment() {
    /**
     * Null until the fragment is added, since asking for childFragmentManager earlier throws.
     */
    val currentFragment: Fragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.pageFrame) else null

    override fun initViewState() {}

    override fun setupView(rootView: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the list, so this check keeps a second copy
        // from being added.
        if (currentFragment == null) {
            val list = BritenixListFragment().apply {
                arguments = Bundle().apply {
                    putString("tab_britenix_category", "")
                    putInt("tab_britenix_type", 1)
                }
            }
            // commitNow adds the list at once, so currentFragment finds it right after.
            childFragmentManager.beginTransaction().add(R.id.pageFrame, list).commitNow()
        }
    }
}
