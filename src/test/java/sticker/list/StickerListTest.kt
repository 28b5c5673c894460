/*
 * Loads StickerListFragment into a bare activity against the local content server. It checks that
 * the first page yields two packs followed by a StickerAdItem, and that calling loadMore() on the
 * view model brings in a third pack. Tapping the first pack must open StickerPreviewDialog as a
 * child fragment tagged "StickerPreview", and the adapter must report paused until that dialog is
 * dismissed.
 */
package sticker.list

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ads.await
import app.ui.stickerpreview.StickerPreviewDialog
import com.bralerix.ui.list.StickerResViewItem
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import com.bralerix.plugin.ad.AdCoverManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sticker pack list against the local content server, and the preview a tap opens, which pauses the list's ads. */
@RunWith(RobolectricTestRunner::class)
class StickerListTest {
    @Test
    fun packsLoadPageByPageAndATapOpensThePreview() {
        LocalContentServer.startShared()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = StickerListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)
        val adapter = list.adapter as StickerAdapter
        // Three items means the two packs plus the trailing ad item.
        await { adapter.items.size == 3 }
        assertEquals(listOf("Cats", "Dogs"), adapter.items.filterIsInstance<StickerResViewItem>().map { it.res!!.title })
        assertEquals(StickerAdItem::class.java, adapter.items[2].javaClass)
        // Asks the view model for the next page directly instead of scrolling to the end of the
        // list.
        androidx.lifecycle.ViewModelProvider(fragment)[StickerListViewModel::class.java].loadMore()
        await { adapter.items.filterIsInstance<StickerResViewItem>().size == 3 }

        repeat(AdCoverManager.covers) { AdCoverManager.onResume() } // a cover left up by an earlier test
        // A hand-made layout gives the list bounds so a view holder exists at position 0 to be
        // tapped.
        list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Lets the tap's dialog transaction run before the child fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("StickerPreview") as StickerPreviewDialog
        await { dialog.view?.findViewById<android.widget.TextView>(R.id.tv_title)?.text == "Cats" }
        assertTrue(adapter.paused) // the preview covers the list's ads until it closes
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(adapter.paused)
    }
}
