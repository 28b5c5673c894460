package sticker.store

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import britenix.BritenixAdapter
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import coolfont.CategoryCoolFontFragment
import emotion.EmotionFragment
import home.awaitMain
import home.tick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The store's text-art, text-face and cool-font pages: opened as the main screen's extras do, and again after a tour of the tabs. */
@RunWith(RobolectricTestRunner::class)
class StorePagesTest {
    private lateinit var store: StickerStoreFragment

    private fun openStore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        store = StickerStoreFragment().apply { arguments = Bundle().apply { putString("key_source", "") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()
        tick()
    }

    /** As the main screen does for its TEXTART, EMOTICONS and COOLFONTS extras. */
    private fun select(tab: Int) {
        store.switchToTab(tab)
        tick()
        assertEquals(tab, store.binding.tabLayout.selectedTabPosition)
    }

    /** Taps every tab in turn and back, then the page's own tab. */
    private fun tourTheTabsBackTo(tab: Int) {
        for (i in listOf(0, 1, 2, 3, 4, 3, 2, 1, 0, tab)) {
            store.binding.tabLayout.getTabAt(i)!!.view.performClick()
            tick()
            assertEquals(i, store.binding.viewPager2.currentItem)
        }
    }

    /** The titles of the text packs that a text list holds, or of those it shows on screen. */
    private fun packs(page: View, onScreen: Boolean = true): List<String?> {
        val list = page.findViewById<RecyclerView>(R.id.rvList)
        val rows = (list.adapter as BritenixAdapter).currentList
        return (if (onScreen) (0 until list.childCount).map { rows[list.getChildAdapterPosition(list.getChildAt(it))] } else rows)
            .filterIsInstance<BritenixViewItem>().map { it.title }
    }

    /** A text page opened on its tab holds the server's first page of its packs and shows them, and again after a tour of the tabs. */
    private fun textPageShows(tab: Int, firstPage: List<String>, page: () -> View) {
        LocalContentServer.startShared()
        openStore()
        select(tab)
        awaitMain { packs(page()).isNotEmpty() }
        assertEquals(firstPage, packs(page(), onScreen = false))
        assertEquals(firstPage.take(3), packs(page()).take(3))
        tourTheTabsBackTo(tab)
        awaitMain { packs(page()).isNotEmpty() }
        assertEquals(firstPage[0], packs(page()).first())
    }

    @Test
    fun textArtPageListsTheTextArtPacks() {
        textPageShows(2, listOf("Hearts", "Roses", "Kiss", "Happy")) { store.fragments[store.textArtTabType].requireView() }
    }

    @Test
    fun textFacePageListsTheKaomojiPacks() {
        val page = { (store.fragments[store.textFaceTabType] as EmotionFragment).currentFragment!!.requireView() }
        textPageShows(4, listOf("Smiles", "Cats", "Bears", "Hello"), page) // the kaomoji packs alone
        assertTrue(texts(page()).contains("(=^･ω･^=)\nฅ^•ﻌ•^ฅ"))
    }

    @Test
    fun coolFontPageShowsTheServersFontsAndRetries() {
        LocalContentServer.startShared()
        LocalContentServer.stopShared() // unreachable until started again, on the same address
        openStore()
        select(store.coolFontTabType)
        val page = store.fragments[store.coolFontTabType] as CategoryCoolFontFragment
        val status = page.requireView().findViewById<View>(R.id.coolFontStatus)
        awaitMain { texts(status).contains("Retry") && status.isShown }
        LocalContentServer.startShared()
        descendants(status).filterIsInstance<Button>().single().performClick()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvCoolFonts)
        awaitMain { list.childCount > 0 }
        assertFalse(status.isShown)
        val first = list.getChildAt(0)
        assertEquals("Bold", first.findViewById<TextView>(R.id.tvCoolFontName).text.toString())
        assertEquals("𝐂𝐨𝐨𝐥 𝐅𝐨𝐧𝐭", first.findViewById<TextView>(R.id.tvCoolFontSample).text.toString())
        awaitMain { list.scrollBy(0, 400); tick(); page.adapter.itemCount == 12 } // the second page, near the end
        assertEquals("Strike through", page.adapter.fonts.last().name)
        tourTheTabsBackTo(store.coolFontTabType)
        awaitMain { list.isShown && list.childCount > 0 }
        assertEquals(12, page.adapter.itemCount)
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = descendants(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
