package preview

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.source.remote.KaomojiRepository
import data.source.remote.OnlineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.KaomojiLocalDataSource
import oh.BritenixEvent
import org.greenrobot.eventbus.EventBus

/** One text-art pack shown in the preview sheet. */
class PreviewItem(val title: String?, val content: List<String>?, val kbGroupKey: String?)

/** One entry of a pack in the preview list. */
class ResultItem(val content: String)

/**
 * The preview sheet's pack: loads it, and unlocks it (a rewarded ad, then adding it to the keyboard
 * with progress 0..100). purchase turns 2 when adding failed.
 */
class PreviewViewModel : ViewModel() {
    var source = ""
    val item = MutableLiveData<PreviewItem?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val purchase = MutableLiveData<Int>()
    private var pack: OnlineItem? = null
    private var added = false
    /** Set once the rewarded ad has paid out for this pack. */
    var adUnlocked = false

    fun load(resKey: String?, resType: Int) {
        val key = resKey ?: return
        loadingLiveData.value = true
        errorLiveData.value = false
        viewModelScope.launch {
            val online = KaomojiRepository.fetchOnlineItem(key)
            added = withContext(Dispatchers.IO) { KaomojiLocalDataSource.queryProfile(key) != null }
            pack = online
            loadingLiveData.value = false
            if (online == null) errorLiveData.value = true
            else item.value = PreviewItem(online.title, online.content?.map { it.content }, online.kbGroupKey ?: online.key)
        }
    }

    /** 1 locked (watch an ad), 3 added (apply), 2 unlocked but not yet added. */
    fun unlockState(): Int = when {
        added -> 3
        adUnlocked -> 2
        else -> 1
    }

    /** Adds the pack to the keyboard, reporting progress; the text-art lists hear of it (code 49). */
    fun requestUnlock() {
        val online = pack ?: return
        adUnlocked = true
        viewModelScope.launch {
            progress.value = 0
            val saved = runCatching { withContext(Dispatchers.IO) { KaomojiLocalDataSource.saveProfile(online) } }.isSuccess
            if (!saved) { purchase.value = 2; return@launch }
            for (p in listOf(60, 80)) { progress.value = p; delay(100) }
            added = true
            progress.value = 100
            EventBus.getDefault().post(BritenixEvent(49, online.britenixType))
        }
    }

    fun trackEvent(action: String) = Analytics.send("britenix_preview", action, mapOf("source" to source))

    fun trackAction(action: String?) = Analytics.send("britenix_unlock_popup", action, mapOf("source" to source))
}
