/*
 * Exercises BritenixModel for the kaomoji type against the shared local content server. One local
 * pack, happy, is saved before each test, and a sad pack comes from the server. Model calls answer
 * through listeners, and await turns such a callback into a return value by idling the main looper
 * until the result arrives. Clicks are observed through KaomojiEvents of code 17 on the default
 * EventBus, with the test object as subscriber. The recents checks rely on the clicks made earlier
 * in the same test.
 */
package keyboard

import android.os.Looper
import android.view.View
import britenix.BritenixType
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunCategoryModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunContentModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel
import contentserver.LocalContentServer
import data.source.remote.OnlineItem
import com.bralerix.ui.britenix.data.BritenixContent
import event.KaomojiEvent
import local.KaomojiLocalDataSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The kaomoji fun panel model: categories, items, click to commit, recents. */
@RunWith(RobolectricTestRunner::class)
class FunPanelModelTest {
    private val model = BritenixModel(BritenixType.KAO_MOJI)
    private val committed = ArrayList<String>()
    private val view = View(RuntimeEnvironment.getApplication())

    @Subscribe
    fun onEvent(event: KaomojiEvent) {
        if (event.code == 17) committed.add(event.text)
    }

    @Before
    fun start() {
        LocalContentServer.startShared()
        EventBus.getDefault().register(this)
        // The local happy pack holds two contents, (^_^) and (*^^*), which are the first and
        // second items tapped in the click test.
        KaomojiLocalDataSource.saveProfile(OnlineItem("happy", 1, "g_happy", "Happy", null, listOf(BritenixContent("h0", "(^_^)"), BritenixContent("h1", "(*^^*)"))))
    }

    @After
    fun stop() = EventBus.getDefault().unregister(this)

    /**
     * A null result means nothing has arrived yet. The listener may be called from a main-looper
     * post, so the loop idles the looper until a value is stored, and fails after 5000 ms.
     */
    private fun <T> await(fetch: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        fetch { result = it }
        val end = System.currentTimeMillis() + 5000
        while (result == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    private fun categories() = await<List<FunCategoryModel>> { done ->
        model.fetchCategories(object : FunContentModel.OnFetchCategoriesFinishListener {
            override fun onFetchCategoryFinish(list: List<FunCategoryModel>) = done(list)
        })
    }

    private fun items(category: FunCategoryModel, recent: Boolean = false) = await<List<FunItemModel>> { done ->
        val listener = object : FunContentModel.OnItemFetchedListener {
            override fun onFetchFinish(list: List<FunItemModel>) = done(list)
        }
        if (recent) model.fetchRecentData(category, listener) else model.fetchItems(category, listener)
    }

    /**
     * Waits until one more text is committed or 5 s pass. Unlike await it doesn't fail on timeout,
     * so a missed commit shows up in the later assertions.
     */
    private fun click(item: FunItemModel) {
        val before = committed.size
        item.onItemClickListener.onItemClick(view, 0, item)
        val end = System.currentTimeMillis() + 5000
        while (committed.size == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun categoriesAreRecentThenLocalThenOnlineGroupsNotStoredLocally() {
        val categories = categories()
        // Recent comes first, then the locally saved pack under its group key g_happy, then the
        // online packs. The server's happy pack isn't listed a second time, so only sad follows.
        assertEquals(listOf("recent", "g_happy", "sad"), categories.map { it.key })
        assertEquals(FunCategoryModel.PresentType.TEXT_BRITENIX_ONLINE, categories[2].categoryType)
        // An online category's items come from the server: sad's two faces.
        assertEquals(listOf("(T_T)", "(;_;)"), items(categories[2]).map { it.dataItem.string })
    }

    @Test
    fun clickCommitsTheTextAndRecentsListTheNewestFirst() {
        // Destructuring takes the first two categories: recent and the local happy pack.
        val (recent, local) = categories()
        val (first, second) = items(local)
        click(first)
        click(second)
        click(first)
        // Every click commits its text, including the repeated one.
        assertEquals(listOf("(^_^)", "(*^^*)", "(^_^)"), committed)
        val recents = items(recent, recent = true)
        // Recents keep one entry per text, newest first: clicks on (^_^), (*^^*), (^_^) list (^_^)
        // then (*^^*).
        assertEquals(listOf("(^_^)", "(*^^*)"), recents.take(2).map { it.dataItem.string })
        // Clicking an entry in recents commits it and moves it to the front. The next fetch goes
        // through fetchItems rather than fetchRecentData.
        click(recents[1])
        assertEquals(listOf("(*^^*)", "(^_^)"), items(recent).take(2).map { it.dataItem.string })
    }
}
