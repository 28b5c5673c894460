/*
 * Hosts a tab pager whose pages and tab labels both come from one title array, and switches its
 * child pages into or out of delete mode. onCreateView inflates the layout and builds the binding;
 * onViewCreated relies on that binding to wire the adapter, tab titles and edit button.
 * onDestroyView clears the binding, so afterwards getCurrentTabName returns null and setEditMode
 * leaves the button alone.
 */
package mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.clicks.ViewClickHandler
import app.ui.binding.TabPagerBinding
import base.BaseBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.black.pink.simple.R
import wallpapermanager.WallpaperManagerFragment

/** "My downloads": a tab per kind of downloaded item; the edit button (ViewClickHandler kind 8) toggles delete marks. */
class MyFragment : Fragment() {
    @JvmField var binding: TabPagerBinding? = null
    @JvmField var adapter: FragmentStateAdapter? = null
    @JvmField var isEditMode = false
    /**
     * With a single title the pager has exactly one page, because both the item count and the tab
     * labels follow this array.
     */
    private val titles = intArrayOf(R.string.my_tab_wallpapers)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my, container, false)
        binding = TabPagerBinding(view as LinearLayout, view.findViewById(R.id.editButton),
            view.findViewById(R.id.tabLayout), view.findViewById(R.id.viewPager))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        val pages = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment = WallpaperManagerFragment()
        }
        adapter = pages
        b.viewPager.adapter = pages
        TabLayoutMediator(b.tabLayout, b.viewPager) { tab, position -> tab.setText(titles[position]) }.attach()
        b.editButton.setOnClickListener(ViewClickHandler(this, 8))
    }

    fun getCurrentTabName(): String? = binding?.let { getString(titles[it.viewPager.currentItem]) }

    fun setEditMode(edit: Boolean) {
        binding?.editButton?.setText(if (edit) R.string.menu_done else R.string.menu_edit)
        // Only child fragments that are BaseBindingFragment get the mode; the safe cast skips any
        // others.
        childFragmentManager.fragments.forEach { (it as? BaseBindingFragment<*>)?.setDeleteMode(edit) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
