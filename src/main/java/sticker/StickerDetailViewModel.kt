/*
 * Keeps the chosen sticker, reports analytics events about it and downloads it into the sticker
 * group store. A caller sets `selectedItem` first, and both the tracking methods and
 * `downloadSticker` read it. Tracking builds a TrackSpec from an intent extra and the item's lock,
 * then reports it with the context's attributes. Downloading runs in `viewModelScope`. It posts
 * state and percent values to the progress LiveData on the main thread, measures the first
 * sticker's bitmap on IO, stores the group, broadcasts on success, and then finishes the progress.
 */
package sticker

import analytics.AnalyticsParams
import analytics.Analytics as EventReporter
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerSizeInfo
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import core.AppHolder
import di.StickerGroupStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class StickerDetailViewModel : ViewModel() {
    /**
     * When null, `downloadSticker` does nothing and the tracked title and key fall back to "0".
     */
    var selectedItem : StickerResViewItem? = null
    val stickerLiveData = MutableLiveData<ResStickerItem>()
    /**
     * This is the same object as `stickerLiveData`, only under a second name, and the progress
     * pairs below are aliased the same way.
     */
    val stickerData: MutableLiveData<ResStickerItem> = stickerLiveData
    /**
     * Holds state codes: `downloadSticker` sets 4 when it starts and 5 when it ends.
     */
    val progressLiveData = MutableLiveData<Int>()
    val progressData: MutableLiveData<Int> = progressLiveData
    /**
     * Holds a percentage: a random start value from 0 to 60, then 80, then 100.
     */
    val progressMutable = MutableLiveData<Int>()
    val progressView = progressMutable

    val pageType="fullscreen"

    companion object {
        /**
         * Used when there is no first config or its bitmap fails to load.
         */
        private val DEFAULT_SIZE_INFO = StickerSizeInfo(100, 100, 100)
    }

    /**
     * Missing values become "" for the page name and "0" for the title and key. `costCnt` is set
     * to 1 only when the lock's type is 1. For a null lock it keeps the TrackSpec default, and the
     * unlock helpers receive null. `page_type` is added only when `isDetail` is true.
     */
    fun buildTrackSpec(intent: Intent, isDetail: Boolean): TrackSpec {
        val spec = TrackSpec()
        spec.pageName = intent.getStringExtra("page_name") ?: ""
        spec.type = "sticker"
        spec.title = selectedItem?.res?.title ?: "0"
        spec.key = selectedItem?.res?.key ?: "0"
        val lock = selectedItem?.res?.lock
        spec.unlockList = AnalyticsParams.unlockList(lock)
        spec.unlockType = AnalyticsParams.unlockType(lock)
        if (lock != null && lock.type == 1) {
            spec.costCnt = 1
        }
        spec.target = "0"
        if (isDetail) {
            spec.putExtra("page_type", pageType)
        }
        return spec
    }

    /**
     * Returns without reporting when the intent is null, and reports "rs_detail_page" with
     * `page_type` included.
     */
    fun trackDetailPage(intent: Intent?, pageName: String?) {
        intent ?: return
        val spec = buildTrackSpec(intent, true)
        val attributes = AnalyticsParams.createAttributes(App.getContext())
        AnalyticsParams.putTrackSpec(attributes, spec)
        EventReporter.report("rs_detail_page", pageName, attributes)
    }

    /**
     * Same flow as `trackDetailPage`, but without `page_type`, and `action` is passed as the
     * second report argument.
     */
    fun trackUnlockPopup(intent: Intent?, action: String) {
        intent ?: return
        val spec = buildTrackSpec(intent, false)
        val attributes = AnalyticsParams.createAttributes(App.getContext())
        AnalyticsParams.putTrackSpec(attributes, spec)
        EventReporter.report("rs_unlock_popup", action, attributes)
    }
    fun downloadSticker() {
        val item = selectedItem ?: return
        val resItem = item.res ?: return
        viewModelScope.launch {
            // viewModelScope runs on the main thread, which `setValue` requires, and the IO block
            // below finishes before the later updates.
            progressLiveData.setValue(4)
            progressMutable.setValue((0..60).random())
            withContext(Dispatchers.IO) {
                // If no context is available, only the storage step is skipped, and progress still
                // goes to 80, then 100, then state 5.
                val context = AppHolder.getInstance().getContext() ?: return@withContext
                // Only the first sticker config is measured.
                val config = resItem.stickerContent?.stickerConfigs?.firstOrNull()
                // Size is read from the first sticker's bitmap, falling back to a default
                val sizeInfo = config?.let {
                    withContext(Dispatchers.IO) {
                        try {
                            val target = Glide.with(AppHolder.getInstance().getContext())
                                .asBitmap()
                                .load(it.url)
                                .submit()
                            // `get()` blocks until the bitmap loads, which is why this runs on IO,
                            // and any failure falls back to the default size.
                            val bitmap = target.get()
                            StickerSizeInfo(bitmap.width, bitmap.height, bitmap.byteCount.toLong())
                                .also { Glide.with(AppHolder.getInstance().getContext()).clear(target) }
                        } catch (e: Exception) {
                            DEFAULT_SIZE_INFO
                        }
                    }
                } ?: DEFAULT_SIZE_INFO
                val isAdded = StickerGroupStore.getInstance().addStickerGroup(context, resItem.toStickerGroup(sizeInfo))
                // The broadcast is sent only when the store reports that the group was added.
                if (isAdded) {
                    val intent = Intent("com.example.app.sticker_added")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
            progressMutable.setValue(80)
            // Holds the 80 value for 300 ms before setting 100.
            delay(300)
            progressMutable.setValue(100)
            progressLiveData.setValue(5)
        }
    }
}
