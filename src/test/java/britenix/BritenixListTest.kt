package britenix

import ads.await
import ads.awaitAdManagerStart
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import kotlinx.coroutines.runBlocking
import local.KaomojiLocalDataSource
import oi.BritenixType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Text art: the list's rows and paging, its feed ads and delete, and the detail screen's Add. */
@RunWith(RobolectricTestRunner::class)
class BritenixListTest {
    @Before
    fun server() { LocalContentServer.startShared() }

    private fun listIn(activity: FragmentActivity): Pair<Fragment, BritenixListViewModel> {
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "list").commitNow()
        val model = ViewModelProvider(fragment).get(BritenixListViewModel::class.java)
        model.britenixType = 2
        return fragment to model
    }

    @Test
    fun pagesLoadToTheEndAsMultiLineRows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = listIn(activity).second
        model.loadPage()
        await { model.currentItems.value!!.isNotEmpty() }
        assertEquals(listOf(4, 4, 4, 4, 1, 6, 2), model.currentItems.value!!.map { it.viewType })
        model.loadPage()
        await { model.currentItems.value!!.count { it is BritenixViewItem } == 6 }
        assertEquals(listOf(4, 4, 4, 4, 1, 6, 4, 4, 6, 2), model.currentItems.value!!.map { it.viewType })
        model.loadPage()
        await { model.currentItems.value!!.size == 9 }
        model.loadPage()
        assertEquals(9, model.currentItems.value!!.size)

        val adapter = BritenixAdapter()
        val clicks = mutableListOf<Pair<Int, String?>>()
        val asked = mutableListOf<Int>()
        adapter.listener = object : BritenixAdapter.BritenixClickListener {
            override fun onItemClick(action: Int, item: BritenixViewItem) { clicks += action to item.key }
            override fun loadAd(position: Int) { asked += position }
        }
        val items = model.currentItems.value!!.toMutableList()
        items[8] = (items[8 - 1] as BritenixViewItem).withUnlocked(true).also { items[7] = it }
        adapter.submitList(items)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        list.measure(1080, 8000)
        list.layout(0, 0, 1080, 8000)
        val morning = list.findViewHolderForAdapterPosition(7)!!.itemView
        assertEquals("☀ good\nmorning ☀", morning.findViewById<TextView>(R.id.tvPreview).text.toString())
        assertEquals(View.GONE, morning.findViewById<View>(R.id.btnAdd).visibility)
        morning.findViewById<View>(R.id.btnAdded).performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnAdd).performClick()
        assertEquals(listOf(2 to "morning", 1 to "hearts"), clicks)
        assertEquals(listOf(4), asked)
    }

    @Test
    fun feedAdGoesIntoItsRowThenDeleteTakesPackOff() = runBlocking<Unit> {
        awaitAdManagerStart()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val (fragment, model) = listIn(activity)
        model.loadPage()
        await { model.currentItems.value!!.isNotEmpty() }
        registry.AdRegistry.find("main_na")!!.clear() // a load left pending by an earlier test's activity
        model.pendingAdPositions.offerLast(9)
        BritenixType.Type2.load(activity, ThemeTabHost(fragment, 4))
        await { model.itemClick.value == 4 }
        model.requestItem(4, 2)
        assertNotNull((model.currentItems.value!![4] as BritenixAdItem).ad)
        assertEquals(9, model.adPosition.value)

        val hearts = model.currentItems.value!![0] as BritenixViewItem
        KaomojiLocalDataSource.saveProfile(data.source.remote.KaomojiRepository.fetchOnlineItem("hearts")!!)
        model.deleteItem(hearts.withUnlocked(true))
        assertNull(KaomojiLocalDataSource.queryProfile("hearts"))
        assertFalse((model.currentItems.value!![0] as BritenixViewItem).unlocked)
    }

    @Test
    fun detailScreenAddsThePack() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), BritenixDetailActivity::class.java)
            .putExtra("res_key", "hearts").putExtra("res_type", 2).putExtra("key_source", "britenix_page_Hearts")
        val activity = Robolectric.buildActivity(BritenixDetailActivity::class.java, intent).setup().get()
        await { activity.findViewById<TextView>(R.id.tvDetailTitle).text == "Hearts" }
        val grid = activity.findViewById<RecyclerView>(R.id.rvDetail)
        assertEquals(2, grid.adapter!!.itemCount)
        val add = activity.findViewById<Button>(R.id.btnDetailAdd)
        assertEquals("Add", add.text.toString())
        add.performClick()
        await { !add.isEnabled }
        assertEquals("Added", add.text.toString())
        assertTrue(KaomojiLocalDataSource.queryProfile("hearts") != null)
    }
}
