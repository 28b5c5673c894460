/*
 * Turns lifecycle and visible-hint callbacks into one pair of visible and invisible events for
 * subclasses. Once the view exists, resume, pause and hint changes all go through setVisibleState,
 * which fires onBecomeVisible or onBecomeInvisible only when visibleToUser actually changes.
 */
package sticker.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ikeyboard.theme.black.pink.simple.R

abstract class BaseLazyFragment : BaseFragment() {
    var rootView: View? = null
    var visibleToUser = false
    var viewCreated = false

    abstract fun initViewState()

    abstract fun setupView(rootView: View)

    fun setVisibleState(visible: Boolean) {
        visibleToUser = visible
        if (visibleToUser) onBecomeVisible() else onBecomeInvisible()
    }

    open fun onBecomeVisible() {}

    open fun onBecomeInvisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view survives view re-creation, so initViewState and inflation run only once,
        // while setupView runs on every call.
        if (rootView == null) {
            initViewState()
            rootView = inflater.inflate(R.layout.category_fragment_foryou, container, false)
        }
        setupView(rootView!!)
        viewCreated = true
        // A hint set before the view existed was ignored by setUserVisibleHint, so it is replayed
        // here.
        if (userVisibleHint) {
            setUserVisibleHint(true)
        }
        return rootView
    }

    final override fun onPause() {
        super.onPause()
        if (userVisibleHint && visibleToUser) {
            setVisibleState(false)
        }
    }

    final override fun onResume() {
        super.onResume()
        if (userVisibleHint && !visibleToUser) {
            setVisibleState(true)
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (viewCreated) {
            if (!visibleToUser && isVisibleToUser) {
                setVisibleState(true)
            } else if (visibleToUser && !isVisibleToUser) {
                setVisibleState(false)
            }
        }
    }
}
