package britenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.ui.britenix.list.BritenixItem
import com.bralerix.ui.britenix.list.BritenixViewItem
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.KaomojiLocalDataSource
import oh.BritenixEvent
import oi.BritenixFeedAd
import org.greenrobot.eventbus.EventBus

/** Pages the text-art packs of (category, type) into rows with ad slots; add state comes from the keyboard's store. */
class BritenixListViewModel : ViewModel() {
    var britenixType = 1
    var category = ""
    val loading = MutableLiveData(false)
    val error = MutableLiveData(false)
    /** A list position whose feed ad has loaded and should be put in. */
    val loadedAdPosition = MutableLiveData<Int?>()
    val currentItems = MutableLiveData<List<BritenixItem>>(emptyList())
    val items: LiveData<List<BritenixItem>> get() = currentItems
    val refreshTrigger = MutableLiveData<Boolean>()
    val refreshEvent: LiveData<Boolean> get() = refreshTrigger
    val pendingAdPositions = java.util.ArrayDeque<Int>()
    val adPosition = MutableLiveData<Int?>()
    private var offset = 0
    private var busy = false

    fun loadPage() {
        if (busy || offset < 0) return
        busy = true
        val first = offset == 0
        if (first) { loading.value = true; error.value = false }
        viewModelScope.launch {
            val page = ContentRemoteDataSource.getBritenixList(category, britenixType, offset)
            val rows = page?.items?.let { packs ->
                withContext(Dispatchers.IO) {
                    packs.map { BritenixViewItem(it.key, it.title, it.content.orEmpty().joinToString("\n") { c -> c.content },
                        it.britenixType, it.kbGroupKey, KaomojiLocalDataSource.queryProfile(it.key) != null) }
                }
            }
            busy = false
            loading.value = false
            if (rows == null) {
                if (first) error.value = true
                return@launch
            }
            // An empty page is the end of the list.
            offset = if (rows.isEmpty()) -1 else page.offset
            val list = currentItems.value.orEmpty().filter { it !is BritenixFixedItem }.toMutableList()
            rows.forEachIndexed { i, row ->
                list += row
                if (i % AD_EVERY == AD_EVERY - 1) list += BritenixAdItem(null)
            }
            if (rows.isNotEmpty()) list += BritenixFooterItem()
            if (offset >= 0) list += BritenixFixedItem()
            currentItems.value = list
        }
    }

    /** Puts the tab's loaded feed ad into the empty ad row at [position], then lets the next queued position load. */
    fun requestItem(position: Int, tabType: Int) {
        loadedAdPosition.value = null
        val placement = when (tabType) { 2 -> BritenixFeedAd.Type2; 3 -> BritenixFeedAd.Type3; else -> BritenixFeedAd.Type1 }
        val list = currentItems.value.orEmpty().toMutableList()
        val row = list.getOrNull(position)
        if (row is BritenixAdItem && row.ad == null) placement.getAdItem()?.let {
            list[position] = BritenixAdItem(it)
            currentItems.value = list
        }
        nextAd()
    }

    fun nextAd() {
        adPosition.value = pendingAdPositions.pollFirst()
    }

    /** Asked from the delete confirm: every text-art list drops the item (code 48). */
    fun requestDelete(item: BritenixViewItem) {
        EventBus.getDefault().post(BritenixEvent(48, item))
    }

    /** Removes the pack from the keyboard and shows it as not added. */
    suspend fun deleteItem(item: BritenixViewItem) {
        val key = item.key ?: return
        withContext(Dispatchers.IO) { KaomojiLocalDataSource.deleteProfile(key) }
        refreshAdded()
    }

    /** Re-reads which shown packs are on the keyboard (code 49: a pack was added or removed elsewhere). */
    suspend fun refreshAdded() {
        val keys = currentItems.value.orEmpty().mapNotNull { (it as? BritenixViewItem)?.key }
        val added = withContext(Dispatchers.IO) { keys.filter { KaomojiLocalDataSource.queryProfile(it) != null }.toSet() }
        currentItems.value = currentItems.value.orEmpty().map {
            if (it is BritenixViewItem && it.unlocked != (it.key in added)) it.withUnlocked(!it.unlocked) else it
        }
    }

    companion object {
        const val AD_EVERY = 4
    }
}
