/*
 * Hosts the tap-sound list as a child fragment in the pageContent container and exposes it through
 * currentFragment.
 */
package sound

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ikeyboard.theme.black.pink.simple.R
import sticker.store.BaseLazyFragment

/** The store's sound page: hosts the tap-sound list as [currentFragment]. */
class CategorySoundFragment : BaseLazyFragment() {
    val currentFragment: Fragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.pageContent) else null

    override fun initViewState() {}

    override fun setupView(rootView: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the restored child is found here, so the list is not added twice;
        // commitNow makes it visible to currentFragment at once.
        if (currentFragment == null) {
            childFragmentManager.beginTransaction().add(R.id.pageContent, SoundListFragment()).commitNow()
        }
    }
}
