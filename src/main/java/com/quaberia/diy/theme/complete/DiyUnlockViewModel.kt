/*
 * Holds the shared state of the theme-unlock flow: the unlock item list, the selected item and
 * ids, a loading flag, and the LiveData streams that the finish screen and the unlock dialog
 * observe. saveTheme builds the item list from the theme's lock group and posts LOCKED or
 * UNLOCKED. unlock marks one item as loading and posts it as an Event for the host to act on. The
 * count helpers read hasUnlocked flags from the current list, while selectedIds is a separate set
 * kept by callers. Items are changed in place and the same list is posted again, so every change
 * must run on the main thread.
 */
package com.quaberia.diy.theme.complete

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.model.CustomTheme2
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyThemeState
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import event.Event
import java.util.HashSet

/**
 * DIY解锁页面 ViewModel
 * 管理解锁项列表及相关的状态事件
 */
class DiyUnlockViewModel : ViewModel() {

    /** 当前选中的解锁项 */
    var selectedItem: DiyUnlockItem? = null

    /** 完整DIY主题数据 */
    var completeTheme: DiyCompleteTheme? = null

    // ==================== LiveData ====================

    val unlockItems = MutableLiveData<List<DiyUnlockItem>>()
    /**
     * Each mutable stream is paired with a read-only view of the same object; both sides are
     * public, so either one can be used to post.
     */
    val unlockItemsData: LiveData<List<DiyUnlockItem>> = unlockItems

    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEventData: LiveData<Event<Boolean>> = loadingEvent

    val progressEvent = MutableLiveData<Int>()
    val progressEventData: LiveData<Int> = progressEvent

    val flagEvent = MutableLiveData<Boolean>()
    val flagEventData: LiveData<Boolean> = flagEvent

    val stateEvent = MutableLiveData<Unit>()
    val stateEventData: LiveData<Unit> = stateEvent

    val itemEvent = MutableLiveData<Event<DiyUnlockItem>>()
    val itemEventData: LiveData<Event<DiyUnlockItem>> = itemEvent

    val unlockCountEvent = MutableLiveData<Event<Pair<Int, Boolean>>>()
    val unlockCountEventData: LiveData<Event<Pair<Int, Boolean>>> = unlockCountEvent

    val errorEvent = MutableLiveData<Event<Int>>()
    val errorEventData: LiveData<Event<Int>> = errorEvent

    val completeEvent = MutableLiveData<Event<Boolean>>()
    val completeEventData: LiveData<Event<Boolean>> = completeEvent

    val saveEvent = MutableLiveData<Event<Boolean>>()
    val saveEventData: LiveData<Event<Boolean>> = saveEvent

    /**
     * Only this stream keeps its mutable side private, so saveTheme is its only writer.
     */
    private val themeStateEvent = MutableLiveData<DiyThemeState>()
    val themeStateEventData: LiveData<DiyThemeState> = themeStateEvent

    /** 页面状态 */
    var pageState = 2

    /** 是否正在加载 */
    var loading = false

    /** 解锁项ID集合 */
    val selectedIds = HashSet<String>()

    /**
     * Lists the parts of the new theme that wait for an unlock (codes 0 background, 1 button,
     * 2 effect, 3 sound, 4 font) and tells whether any does.
     */
    fun saveTheme(context: Context, theme: CustomTheme2, complete: DiyCompleteTheme) {
        // The position in listOf becomes the item type, so types stay fixed even when earlier
        // locks are dropped. Example: bg type 0, button type 2 and all others 0 give a single
        // DiyUnlockItem(1, buttonThumbUrl). Only type 1 gets a thumbnail URL; every other type
        // gets an empty string.
        val g = complete.lockGroup
        val items = listOf(g.bgLock, g.buttonLock, g.effectLock, g.soundLock, g.fontLock).mapIndexedNotNull { type, lock ->
            if (lock.type == 0) null else DiyUnlockItem(type, if (type == 1) complete.buttonThumbUrl else "")
        }
        unlockItems.value = items
        // No locked parts means an empty item list and UNLOCKED.
        themeStateEvent.value = if (items.isEmpty()) DiyThemeState.UNLOCKED else DiyThemeState.LOCKED
    }

    /** Starts the rewarded unlock of [item]; the finish screen shows the ad (itemEvent). */
    fun unlock(item: DiyUnlockItem) {
        selectedItem = item
        item.hasLoading = true
        loading = true
        // Posts the same list again so observers redraw the item with its new hasLoading flag.
        unlockItems.value = unlockItems.value
        // Posted after the list, so the item is already drawn as loading when the host reacts.
        itemEvent.value = Event(item)
    }

    // ==================== 状态判断方法 ====================

    /**
     * 判断是否已解锁所有项
     * @return true表示所有项均已解锁
     */
    fun isAllUnlocked(): Boolean {
        val items = unlockItems.value ?: return false
        // Compares the list size with the hasUnlocked count, so an empty list returns true and a
        // null list returns false.
        return items.size == getUnlockedCount()
    }

    /**
     * 获取已解锁项的数量
     * @return 已解锁项的数量
     */
    fun getUnlockedCount(): Int {
        // Returns 0 when no list has been posted.
        return unlockItems.value?.count { it.hasUnlocked } ?: 0
    }

    /**
     * 清除所有项的加载状态标志
     * 遍历列表重置hasLoading，更新到LiveData中触发UI刷新
     */
    fun clearLoadingFlags() {
        unlockItems.value?.let { list ->
            list.forEach { it.hasLoading = false }
            unlockItems.value = list
        }
    }
}
