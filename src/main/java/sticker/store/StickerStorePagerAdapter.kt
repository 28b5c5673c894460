/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2 and titles each page by its fragment
 * type. createFragment hands back the instance held in the list instead of building one, and the
 * item count is the list size.
 */
package sticker.store

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ikeyboard.theme.black.pink.simple.R
import coolfont.CategoryCoolFontFragment
import emotion.EmotionFragment
import britenix.BritenixListFragment
import sound.CategorySoundFragment
import sound.SoundListFragment
import sticker.list.StickerListFragment

class StickerStorePagerAdapter(
    val fragment: Fragment,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

    fun getPageTitle(position: Int): CharSequence {
        // The title comes from the fragment's class, not its position. A sound list and a sound
        // category both read as sound, and an unknown type falls back to the sticker title.
        return when (val fragment = fragments[position]) {
            is StickerListFragment -> this.fragment.getString(R.string.title_sticker_store)
            is CategoryCoolFontFragment -> this.fragment.getString(R.string.title_coolfont)
            is BritenixListFragment -> this.fragment.getString(R.string.title_textart)
            is SoundListFragment,
            is CategorySoundFragment -> this.fragment.getString(R.string.title_sound)
            is EmotionFragment -> this.fragment.getString(R.string.title_emotion)
            else -> this.fragment.getString(R.string.title_sticker_store)
        }
    }
}
