package sticker.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.ui.list.StickerResViewItem
import core.AppHolder
import data.source.remote.ContentRemoteDataSource
import di.StickerGroupStore
import kotlinx.coroutines.launch
import si.StickerListNativeAd
import java.util.ArrayDeque

/** A native ad row closing a page of packs; [loaded] once the slot has an ad to show. */
class StickerAdItem(val loaded: Boolean)

/**
 * The packs page by page from the content server, each page followed by an ad row. Ad rows that
 * came on screen queue in [pendingPages]; [currentPage] is the one waiting for an ad.
 */
internal class StickerListViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    val error = MutableLiveData(false)
    val stickers = MutableLiveData<List<Any>>()
    val adItems = MutableLiveData<Pair<Int, Any>>()
    val pageIndex = MutableLiveData<Int?>()
    val pendingPages = ArrayDeque<Int>()
    val currentPage = object : MutableLiveData<Int?>() {
        override fun setValue(value: Int?) {
            super.setValue(value)
            pageIndex.value = value
            value?.let(::selectPage)
        }
    }
    var isLoadingMore = false
    private val items = ArrayList<Any>()
    private var offset = 0
    private var busy = false

    fun load() = fetch(0)

    /** Reloads the first page (the added marks may have changed) unless a load is running. */
    fun refresh() {
        if (items.isNotEmpty()) fetch(0)
    }

    fun loadMore() {
        if (offset > 0 && !busy) {
            isLoadingMore = true
            fetch(offset)
        }
    }

    /** Fills the ad row at [position] when the native slot has an ad, then moves to the next waiting row. */
    fun selectPage(position: Int) {
        if (!StickerListNativeAd.isLoaded() || items.getOrNull(position) !is StickerAdItem) return
        items[position] = StickerAdItem(true)
        adItems.value = position to items[position]
        currentPage.value = pendingPages.pollFirst()
    }

    private fun fetch(from: Int) {
        if (busy) return
        busy = true
        if (from == 0) loading.value = true
        viewModelScope.launch {
            val page = ContentRemoteDataSource.getStickers(from)
            busy = false
            isLoadingMore = false
            loading.value = false
            if (page == null) {
                if (from == 0) error.value = items.isEmpty()
                return@launch
            }
            error.value = false
            if (from == 0) {
                items.clear()
                pendingPages.clear()
                currentPage.value = null
            }
            val context = AppHolder.getInstance().getContext()
            val packs = page.items.orEmpty()
            packs.mapTo(items) { StickerResViewItem(it, context != null && StickerGroupStore.getInstance().hasStickerGroup(context, it.key)) }
            if (packs.isNotEmpty()) items.add(StickerAdItem(false))
            offset = if (packs.isEmpty()) 0 else page.offset
            stickers.value = ArrayList(items)
        }
    }
}
