/*
 * Shows the preview sheet for the hearts pack from a shared local content server and checks its
 * layout and tap flow. open sets the sheet's arguments, shows it, flushes the transaction and
 * waits until the adapter holds two entries. For type 1, a tap starts keyboard setup while the
 * keyboard is not enabled. After enableKeyboard, the same tap opens the unlock sheet.
 */
package britenix.unlock

import ads.await
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.ui.detail.enableKeyboard
import contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The preview sheet: a pack's entries as a 3-column grid (type 1) or a list, keyboard setup first, then the unlock sheet. */
@RunWith(RobolectricTestRunner::class)
class BritenixPreviewSheetTest {
    /**
     * Returns the host activity with the sheet's list; the await expects the hearts pack to have
     * exactly two entries.
     */
    private fun open(type: Int): Pair<FragmentActivity, RecyclerView> {
        LocalContentServer.startShared()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = BritenixPreviewSheet()
        sheet.arguments = android.os.Bundle().apply { putString("res_key", "hearts"); putInt("res_type", type); putString("key_source", "britenix_page_Hearts") }
        sheet.showDialog(activity.supportFragmentManager, "BritenixPreviewFragment")
        // Commits the show at once so that sheet.binding exists on the next line.
        activity.supportFragmentManager.executePendingTransactions()
        val list = sheet.binding.recyclerView
        await { list.adapter!!.itemCount == 2 }
        return activity to list
    }

    @Test
    fun gridForTypeOneAndSetupBeforeUnlock() {
        val (activity, list) = open(1)
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        // A manual measure and layout binds the grid's rows, so position 0 has a holder to click.
        list.measure(1080, 2000); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Without an enabled keyboard, the tap starts setup instead of opening the unlock sheet.
        assertEquals(SetupKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        enableKeyboard()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("UnlockSheetFragment") is unlock.dialog.UnlockDialogFragment)
    }

    @Test
    fun listForOtherTypes() {
        assertFalse(open(2).second.layoutManager is GridLayoutManager)
    }
}
