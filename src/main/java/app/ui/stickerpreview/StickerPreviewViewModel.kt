package app.ui.stickerpreview

import android.content.Intent
import com.bralerix.ui.list.StickerResViewItem
import sticker.StickerDetailViewModel

/**
 * The preview's state on top of the detail's download and tracking. Steps: 1 free, 2 locked,
 * 3 unlocked by an ad, 4 downloading, 5 added.
 */
class StickerPreviewViewModel : StickerDetailViewModel() {
    var stickerItem: StickerResViewItem?
        get() = selectedItem
        set(value) { selectedItem = value }
    var pageName: String? = null
    val intent = Intent()
    val stateLive = progressLiveData
    val stepLive = stateLive
    val progressLive = progressMutable
    val resLive = stickerLiveData

    fun logEvent(intent: Intent?, action: String) = trackDetailPage(intent, action)

    fun logAction(intent: Intent?, action: String) = trackUnlockPopup(intent, action)

    fun createReportParams(intent: Intent, isDetail: Boolean) = buildTrackSpec(intent, isDetail)

    /** Downloads (adds) the pack: the step goes to 4, then 5. */
    fun retry() = downloadSticker()
}
