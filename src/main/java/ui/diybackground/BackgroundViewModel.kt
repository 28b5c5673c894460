/*
 * Requests DIY background pages from DatasetRemoteDataSource, turns them into the adapter's item
 * list and downloads the background a user picks. fetchBackgroundList fetches one page at the
 * current offset and advances it. fetchBackground, started from init, shapes the first page,
 * preselects a background and publishes the list through itemsLive, with loadingLive around the
 * request. onBgItemClick resolves a background to a Uri, using the bundled asset at once or
 * DiyBackgroundDownloader on the IO dispatcher for anything else, and reports it on downloadLive.
 * offset and loadingMore are shared with the loadMore extension.
 */
package ui.diybackground

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.model.DiyItemContent
import com.quaberia.diy.theme.res.model.toDiyBackgroundList
import com.bralerix.data.model.Item
import com.bralerix.data.model.wallpaper.Lock
import data.source.remote.DatasetRemoteDataSource
import hq.DiyBackgroundDownloader
import track.ThemeTrackHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundViewModel(application: Application) : AndroidViewModel(application) {
    private val loadingState = MutableLiveData<Boolean>()
    val loadingLive: MutableLiveData<Boolean> = loadingState

    private val emptyState = MutableLiveData<Boolean>()
    val emptyLive: MutableLiveData<Boolean> = emptyState

    val itemsState = MutableLiveData<List<Item>>()
    val itemsLive: MutableLiveData<List<Item>> = itemsState

    private val downloadState = MutableLiveData<BgDownloadResult>()
    val downloadLive: MutableLiveData<BgDownloadResult> = downloadState

    /**
     * Set while a remote download runs; clicks on non-asset items are dropped until it is cleared.
     */
    private var downloadingItem = false
    /**
     * Paging cursor sent to getDiyResource: 0 at first, then the offset the response returns, or
     * -1 after a page with no sections.
     */
    private var offset = 0
    /**
     * Read and set by loadMore so that only one page request runs at a time.
     */
    var loadingMore = false
    private val repository = DiyBackgroundDownloader()

    private var currentBgPath = ""

    /** The download result the page has handled, so that a page made again does not apply it twice. */
    var appliedResult: BgDownloadResult? = null

    init {
        fetchBackground()
    }

    /**
     * Each section becomes its BackgroundTitle followed by its items, with null titles and keys
     * turned into empty strings; no LiveData is touched, so loadMore can reuse it.
     */
    suspend fun fetchBackgroundList(): MutableList<Item> {
        var list = mutableListOf<Item>()
        val diyResource =
            DatasetRemoteDataSource.getDiyResource("diy_background", offset)
        val sections = diyResource.sections
        if (sections.isNullOrEmpty()) {
            offset = -1
        } else {
            offset = diyResource.offset
            sections.forEach { section ->
                list.add(BackgroundTitle(section.title ?: "", section.key ?: ""))
                section.items?.let { contents ->
                    if (contents.isNotEmpty()) {
                        list.addAll(contents.toDiyBackgroundList(section.title ?: ""))
                    }
                }
            }
        }
        return list
    }

    fun fetchBackground() {
        loadingState.value = true
        viewModelScope.launch {
            var list = fetchBackgroundList()
            if (list.isNotEmpty()) {
                val titleIndex = list.indexOfFirst { it is BackgroundTitle }
                if (titleIndex == -1) {
                    val title = BackgroundTitle("\uD83D\uDD25 Hot", "Hot")
                    list.add(title)
                    list.addAll(buildBackgroundItems(true))
                } else {
                    // Preselects the first background, applies it with isUpdateTheme false, then
                    // inserts the two actions right after the first title, so [Title, A, B]
                    // becomes [Title, Gallery, Camera, A, B] with A selected.
                    val s = list.firstOrNull { it is DiyBackgroundItem } as? DiyBackgroundItem
                    s?.let {
                        it.hasSelect = true
                        onBgItemClick(it, false)
                        ThemeTrackHelper.reportItemSelect(0, it.groupTitle, it.title)
                    }
                    list.addAll(titleIndex + 1, buildBackgroundItems(false))
                }
            } else {
                // An empty page still shows a Hot title, the two actions and the bundled
                // background, preselected.
                val title = BackgroundTitle("\uD83D\uDD25 Hot", "Hot")
                list.add(title)
                list.addAll(buildBackgroundItems(true))
            }
            if (list.isEmpty()) {
                emptyState.value = true
            } else {
                itemsState.value = list
            }
            loadingState.value = false
        }
    }

    /**
     * Type 0 gets the gallery icon and 1 the camera icon; with showDiy, the bundled asset
     * background is added already selected, and its URL is the one onBgItemClick treats as local.
     */
    private fun buildBackgroundItems(showDiy: Boolean): List<Item> {
        val list = mutableListOf<Item>()
        // 相册
        list.add(BackgroundActionItem(0))
        // 拍照
        list.add(BackgroundActionItem(1))
        if (showDiy) {
            val assetPath = "file:///android_asset/images/theme/custom_background_1.webp"
            val content = DiyItemContent(assetPath, 0)
            val item = DiyBackgroundItem("", 0, assetPath, "", content, 0, Lock(0))
            item.hasSelect = true
            list.add(item)
        }

        return list
    }

    fun onBgItemClick(item: DiyBackgroundItem, isUpdateTheme: Boolean) {
        val diyResUrl = item.diyContent.resourceURL ?: ""
        currentBgPath = diyResUrl
        var uri: Uri? = null
        if ("file:///android_asset/images/theme/custom_background_1.webp".equals(diyResUrl)) {
            if (currentBgPath.isNotEmpty()) {
                uri =
                    if (!currentBgPath.startsWith("file://")) {
                        Uri.fromFile(File(currentBgPath))
                    } else {
                        Uri.parse(currentBgPath)
                    }
            }
            downloadState.value = BgDownloadResult(uri, currentBgPath, true)
            return
        }
        if (downloadingItem) return
        viewModelScope.launch {
            downloadingItem = true
            uri = withContext(Dispatchers.IO) {
                repository.downloadBackgroundItem(getApplication(), diyResUrl)
            }

            // Marks matching entries of the published list as selected in place, without clearing
            // the others or publishing a new list.
            itemsLive.value?.forEach {
                val item = it as? DiyBackgroundItem
                if (item != null) {
                    if (item.diyContent.resourceURL == diyResUrl) {
                        item.hasSelect = true
                    }
                }
            }
            downloadState.value = BgDownloadResult(uri, diyResUrl, isUpdateTheme)
            downloadingItem = false
        }
    }


}
