/*
 * Adds StickerStoreFragment with an empty key_source to a bare activity, then checks its five tab
 * titles and that the Sticker page view was logged. For each page it calls switchToTab() as the
 * main screen would, then checks several things: the pager and the tab layout agree on the
 * position, the page fragment has the expected class and is resumed, the chosen tab shows its
 * selected icon while the next tab shows the normal one, and the latest page-view log names the
 * chosen tab. Page views are read from ShadowLog under the "Analytics" tag.
 */
package sticker.store

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import britenix.BritenixListFragment
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import coolfont.CategoryCoolFontFragment
import emotion.EmotionFragment
import home.tick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sound.CategorySoundFragment
import sticker.list.StickerListFragment

/** The customize+ store: five pages with titled icon tabs; each page the main screen's extras name is selected, tracked and shown. */
@RunWith(RobolectricTestRunner::class)
class StickerStoreTest {
    @Test
    fun tabsAndThePageEachExtraSelects() {
        LocalContentServer.startShared()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val store = StickerStoreFragment().apply { arguments = Bundle().apply { putString("key_source", "") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()
        tick()
        val tabs = store.binding.tabLayout
        assertEquals(listOf("Sticker", "Cool font", "Text art", "Sound", "Text face"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(pageViews().contains("customize_page_Sticker/show"))

        // As the main screen does for its EMOTICONS, COOLFONTS, TEXTART, SOUNDS and STICKERS extras.
        val selected = listOf(R.drawable.ic_theme_tab_sticker_selected, R.drawable.ic_theme_tab_coolfont_selected,
            R.drawable.ic_theme_tab_textart_selected, R.drawable.ic_theme_tab_sound_selected, R.drawable.ic_theme_tab_textface_selected)
        // Each tab index comes from the store's own tab-type fields, and the sticker page is index
        // 0. The order starts at text face and ends at sticker, so each switch moves away from the
        // tab selected before.
        for ((tab, page) in listOf<Pair<Int, Class<out Fragment>>>(store.textFaceTabType to EmotionFragment::class.java,
            store.coolFontTabType to CategoryCoolFontFragment::class.java, store.textArtTabType to BritenixListFragment::class.java,
            store.soundTabType to CategorySoundFragment::class.java, 0 to StickerListFragment::class.java)) {
            store.switchToTab(tab)
            tick()
            assertEquals(tab, store.binding.viewPager2.currentItem)
            assertEquals(tab, tabs.selectedTabPosition)
            assertTrue(page.isInstance(store.fragments[tab]) && store.fragments[tab].isResumed)
            // The selected-icon list runs sticker, cool font, text art, sound, text face, so its
            // index matches the tab index.
            assertEquals(selected[tab], icon(store, tab))
            // (tab + 1) % 5 wraps around: for tab 4 it checks that tab 0 shows its normal icon.
            assertEquals(StickerStoreFragment.normalTabIcon((tab + 1) % 5), icon(store, (tab + 1) % 5))
            assertTrue(pageViews().last().startsWith("customize_page_" + tabs.getTabAt(tab)!!.text))
        }
    }

    /**
     * Keeps the text before " {" so event names compare without their parameters, e.g.
     * "customize_page_Sticker/show {…}" becomes "customize_page_Sticker/show".
     */
    private fun pageViews() = ShadowLog.getLogsForTag("Analytics").map { it.msg.substringBefore(" {") }.filter { it.startsWith("customize_page_") }

    /**
     * createdFromResId is the drawable resource the icon was loaded from, so it can be compared
     * with R.drawable ids.
     */
    private fun icon(store: StickerStoreFragment, tab: Int) =
        shadowOf(store.binding.tabLayout.getTabAt(tab)!!.customView!!.findViewById<ImageView>(R.id.tabIcon).drawable).createdFromResId
}
