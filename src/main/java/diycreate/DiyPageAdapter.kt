package diycreate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import diy.res.DiyBgFragment
import diy.res.DiyButtonFragment
import diy.res.DiyEffectFragment
import diy.res.DiyPickPage
import diy.res.DiySoundFragment
import diyaction.DiyThemeActionListener

/** The create screen's pages: background, button, the effect page when [hasSpecialTab], sound. */
class DiyPageAdapter(activity: FragmentActivity, private val listener: DiyThemeActionListener) :
    FragmentStateAdapter(activity) {
    val hasSpecialTab = true
    private val pages: List<() -> DiyPickPage> =
        listOf(::DiyBgFragment, ::DiyButtonFragment) + (if (hasSpecialTab) listOf(::DiyEffectFragment) else emptyList()) + ::DiySoundFragment

    /** The tab kind (0 background, 1 button, 2 effect, 3 sound) of a position. */
    fun kindAt(position: Int) = if (position >= 2 && !hasSpecialTab) position + 1 else position

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]().also { it.listener = listener }
}
