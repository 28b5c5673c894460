/*
 * Hosts the wallpaper manager grid. It inflates fragment_wallpaper_management into a
 * RecyclerListBinding and lays rows out in a three-column grid. A WallpaperAdapter sends its
 * delete callback to WallpaperManagerViewModel.removeWallpaper. The fragment mirrors the view
 * model's wallpapers and isEmpty LiveData into the adapter and the empty layout. Each onStart
 * triggers a fresh fetch. setDeleteMode flips hasDelete on the current items and republishes the
 * same list, so the observer rebinds every row.
 */
package wallpapermanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.RecyclerListBinding
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import base.BaseBindingFragment
import ui.MineWpNaItem

/**
 * The wallpaper list fragment for wallpaper-manager-page
 */
class WallpaperManagerFragment : BaseBindingFragment<RecyclerListBinding>() {

    companion object {
        private const val defaultId = 0
    }

    private val viewModel: WallpaperManagerViewModel by viewModels()
    /**
     * Built with the fragment, before any view exists; it only touches the lazily created
     * viewModel when a delete is clicked.
     */
    private val adapter =
        object : WallpaperAdapter() {
            override fun onDeleteClick(wallpaper: Wallpaper) {
                viewModel.removeWallpaper(wallpaper)
            }
        }

    /**
     * Changes the items in place and sets the same list back, which makes the observer copy them
     * and redraw. The cast holds because wallpapers is backed by a MutableLiveData. Before the
     * first fetch publishes a list, nothing happens.
     */
    override fun setDeleteMode(isDelete: Boolean) {
        val value = viewModel.wallpapers.value
        if (value != null) {
            value.forEach {
                it.hasDelete = isDelete
            }
            (viewModel.wallpapers as MutableLiveData<List<WallpaperManagerItem>>).value = value
        }
    }

    /**
     * tvFindMore is only checked for presence and not kept in the binding; the root must be a
     * ConstraintLayout for the cast.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        val view = inflater.inflate(R.layout.fragment_wallpaper_management, container, false)
        // Id of the child being looked up, reported if it is missing
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (adContainer != null) {
            id = R.id.llEmpty
            val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (llEmpty != null) {
                id = R.id.llFindMore
                val llFindMore = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (llFindMore != null) {
                    id = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        id = R.id.tvFindMore
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            return RecyclerListBinding(
                                view as ConstraintLayout, adContainer, llEmpty, llFindMore, recyclerView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        (binding!! as RecyclerListBinding).rv.layoutManager = GridLayoutManager(requireActivity(), 3)
        (binding!! as RecyclerListBinding).rv.setHasFixedSize(true)
        (binding!! as RecyclerListBinding).rv.adapter = adapter
        // In the main screen's My tab, find more leads to the wallpaper tab; another host is closed.
        (binding!! as RecyclerListBinding).rightLayout.setOnClickListener {
            (activity as? com.bralerix.ui.main.MainActivity)?.selectTab(1) ?: requireActivity().finish()
        }
    }

    override fun observeViewModel() {
        val mAdContainer = ((binding!! as RecyclerListBinding).adContainer)
        MineWpNaItem.show(mAdContainer, requireActivity())

        // leftLayout is visible only while the view model reports no wallpapers.
        viewModel.isEmpty.observe(viewLifecycleOwner) {
            (binding!! as RecyclerListBinding).leftLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Replaces the adapter's whole list and redraws every row; this also runs after
        // removeWallpaper and setDeleteMode publish.
        viewModel.wallpapers.observe(viewLifecycleOwner) {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Fetching here reloads the list each time the fragment starts again, not only on first
     * creation.
     */
    override fun onStart() {
        super.onStart()
        viewModel.fetchWallpapers()
    }
}
